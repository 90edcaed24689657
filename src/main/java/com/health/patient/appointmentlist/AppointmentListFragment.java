/*
 * Shows one tab of appointments in a pull-to-refresh list, filtered by a type number kept in the
 * fragment arguments. A data source handed in through setDataSource is read once in onCreateView
 * for the first rows. Later, full lists pushed through update are filtered again by the same type,
 * and dismissLoading ends the pull animation. Pulling down only posts a refresh event on the bus,
 * and tapping a row opens one of two detail screens chosen by the row's type.
 */
package com.health.patient.appointmentlist;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.health.patient.appointmentdetail.CurrentAppointmentDetailActivity;
import com.health.patient.appointmentdetail.ScheduleAppointmentDetailActivity;
import com.health.patient.appointmentlist.event.RefreshAppointmentList;
import com.huabei.ligong.R;
import com.seldavio.utils.ImageUtils;
import com.evtario.appbase.view.PageNullOrErrorView;
import com.seldafen.app.BaseFragment;
import com.seldafen.util.EventBusUtils;

import java.util.ArrayList;
import java.util.List;

public class AppointmentListFragment extends BaseFragment implements AppointmentListActivity.FragmentHelper {
    private static final String TYPE = AppointmentListFragment.class.getSimpleName() + "_TYPE";
    /**
     * Row types are compared as text with AppointmentInfo.getType(): "0" opens the
     * current-appointment detail and "1" opens the schedule detail.
     */
    private static final String APPOINTMENT_TYPE_G = "0";
    private static final String APPOINTMENT_TYPE_Y = "1";
    /**
     * Tab type 0 turns off filtering in update. Types 1, 2 and 3 are compared as text with each
     * row's status, so type 2 keeps only rows whose status is "2".
     */
    public static final int APPOINTMENT_TYPE_ALL = 0;
    public static final int APPOINTMENT_NEED_PAY = 1;
    public static final int APPOINTMENT_NEED_USE = 2;
    public static final int APPOINTMENT_NEED_QUIT = 3;

    /**
     * Must be set before onCreateView for the first rows to appear; otherwise the list starts with
     * no rows and no empty page until update is called.
     */
    private AppointmentListActivity.DataSource dataSource;

    AppointmentAdapter mAdapter;
    private PullToRefreshListView mPullListView;
    private PageNullOrErrorView pageEmptyOrErrorView;
    /**
     * Stays at ALL when the fragment was created without arguments.
     */
    private int type = APPOINTMENT_TYPE_ALL;

    /**
     * The type goes into the arguments bundle rather than a field, so onCreate can read it back
     * even when the system recreates the fragment.
     */
    public static AppointmentListActivity.FragmentHelper newInstance(int type) {
        Bundle bundle = new Bundle();
        bundle.putInt(TYPE, type);
        AppointmentListFragment fragment = new AppointmentListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            type = args.getInt(TYPE);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_appointment_list_layout, container, false);
        mPullListView = (PullToRefreshListView) ButterKnife.findById(view, R.id.appointment_list);
        pageEmptyOrErrorView = (PageNullOrErrorView) ButterKnife.findById(view, com.seldafen.R.id.page_status_view);

        ListView listView = mPullListView.getRefreshableView();

        // A new adapter is made on each view creation, and update does nothing while it is still
        // null.
        mAdapter = new AppointmentAdapter(getContext());
        if (dataSource != null) {
            List<AppointmentInfo> list = dataSource.data(type);
            // data(type) must return a non-null list. An empty list shows the empty page and hides
            // the list; otherwise the rows go into the adapter before it is attached below.
            if (list.isEmpty()) {
                showEmpty();
            } else {
                hideEmpty();
                mAdapter.setDatas(list);
            }
        }
        listView.setAdapter(mAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Click positions run one ahead of adapter indexes, so tapping the first row
                // (position 1) reads item 0.
                AppointmentInfo info = mAdapter.getItem(position - 1);
                if (info != null) {
                    // Type 0 passes the id and type to the current-appointment screen, type 1
                    // passes only the id to the schedule screen, and any other type does nothing.
                    if (APPOINTMENT_TYPE_G.equals(info.getType() + "")) {
                        CurrentAppointmentDetailActivity.start(getContext(), "", info.getId(), info.getType() + "");
                    } else if (APPOINTMENT_TYPE_Y.equals(info.getType() + "")) {
                        ScheduleAppointmentDetailActivity.start(getContext(),info.getId(),"");
                    }

                }
            }
        });

        // Only pulling from the top is allowed. The pull loads nothing here, and the spinner keeps
        // running until dismissLoading calls onRefreshComplete.
        mPullListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        mPullListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                EventBusUtils.postEventBus(new RefreshAppointmentList());
            }
        });
        return view;
    }

    @Override
    public Fragment getFragment() {
        return this;
    }

    @Override
    public void dismissLoading() {
        // Null before the view is created, so a call that early is ignored.
        if (mPullListView != null) {
            mPullListView.onRefreshComplete();
        }

    }

    /**
     * Copies the rows into a new list, so the caller's list is not changed. Type ALL keeps every
     * row; other types keep only rows whose status text equals the type number, so status must be
     * non-null then. Calls before onCreateView are dropped, and an empty result shows the empty
     * page while the adapter keeps its old rows.
     */
    @Override
    public void update(List<AppointmentInfo> l) {
        if (mAdapter != null) {
            List<AppointmentInfo> list = new ArrayList<>();
            if (type == APPOINTMENT_TYPE_ALL) {
                list.addAll(l);
            } else {
                for (AppointmentInfo info : l) {
                    if (info.getStatus().equals(type + "")) {
                        list.add(info);
                    }
                }
            }
            if (list.isEmpty()) {
                showEmpty();
            } else {
                hideEmpty();
                mAdapter.setDatas(list);
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void setDataSource(AppointmentListActivity.DataSource dataSource) {
        this.dataSource = dataSource;
    }

    /**
     * Shows the no-record text and image in the status view and removes the list from layout with
     * GONE. Each view is null-checked, so calling this before onCreateView does no harm.
     */
    private void showEmpty() {
        if (pageEmptyOrErrorView != null) {
            PageNullOrErrorView.showResponseEmptyDataView(pageEmptyOrErrorView,getString(R.string.my_bill_prompt_no_record), ImageUtils.translateDrawableToUrl(R.drawable.step_history_records_empty));
        }
        if (mPullListView != null) {
            mPullListView.setVisibility(View.GONE);
        }
    }

    /**
     * Needs both views; if either is still null nothing changes.
     */
    private void hideEmpty() {
        if (pageEmptyOrErrorView != null && mPullListView != null) {
            PageNullOrErrorView.hide(pageEmptyOrErrorView, mPullListView);
        }
    }
}
