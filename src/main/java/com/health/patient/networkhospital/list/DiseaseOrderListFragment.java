/*
 * Lists orders of one type in a pull-to-refresh list, paging through a Presenter that calls back
 * with success or failure. The type comes from the arguments bundle that newInstance sets. The
 * hosting activity must implement Presenter.ProgressView, because onAttach casts it to one. The
 * updateView flag ties onCreateView, onResume and refresh events together: a matching
 * RefreshOrderEvent sets it, and the next onResume builds a new delegate and adapter on the
 * existing root view.
 */
package com.health.patient.networkhospital.list;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.health.patient.networkhospital.Presenter;
import com.health.patient.networkhospital.detail.DiseaseOrderDetailActivity;
import com.health.patient.networkhospital.detail.RefreshOrderEvent;
import com.huabei.ligong.R;
import com.evtario.appbase.delegate.PagePullListDelegate;
import com.evtario.appbase.view.PageNullOrErrorView;
import com.seldafen.app.BaseFragment;

import java.util.List;

public class DiseaseOrderListFragment extends BaseFragment implements PagePullListDelegate.CallBack<DiseaseOrderItem>, Presenter.OrderListView {

    /**
     * These values are passed unchanged to presenter.getOrderList as the order type, and
     * RefreshOrderEvent.type is compared against them.
     */
    public static final int APPOINTMENT_TYPE_ALL = -1;
    public static final int APPOINTMENT_NEED_PAY = 0;
    public static final int APPOINTMENT_NEED_USE = 2;
    public static final int APPOINTMENT_NEED_QUIT = 3;

    private static final String TYPE = DiseaseOrderListFragment.class.getSimpleName()+"_TYPE";
    private int type = APPOINTMENT_TYPE_ALL;
    /**
     * It starts true so the first onCreateView inflates. That call clears it, so the first
     * onResume does not rebuild what was just built.
     */
    private boolean updateView = true;

    private PagePullListDelegate<DiseaseOrderItem> mDelegate;
    private Presenter presenter;
    private Presenter.ProgressView progressView;
    View rootView;

    public static Fragment newInstance(int type){
        Bundle bundle = new Bundle();
        bundle.putInt(TYPE, type);
        DiseaseOrderListFragment fragment = new DiseaseOrderListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if(bundle != null) {
            // getInt returns 0 when the key is missing, which is APPOINTMENT_NEED_PAY, but
            // newInstance always sets it.
            type = bundle.getInt(TYPE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // This runs after a matching refresh event has set updateView. It reuses the current root
        // view but replaces the delegate with a new adapter, which reloads the list.
        if (updateView && rootView != null) {
            PullToRefreshListView mPullListView = ButterKnife.findById(rootView, R.id.appointment_list);
            PageNullOrErrorView pageEmptyOrErrorView = ButterKnife.findById(rootView, com.seldafen.R.id.page_status_view);
            pageEmptyOrErrorView.setReloadClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    presenter.getOrderList(type, startPageIndex(), pageCount());
                }
            });
            mDelegate = new PagePullListDelegate<>(mPullListView, pageEmptyOrErrorView,
                    new DiseaseOrderAdapter(getContext()), this, null, -1, true);
            updateView = false;
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The presenter is created only once, on the first attach. An activity that does not
        // implement ProgressView throws ClassCastException here.
        if(progressView == null){
            progressView = (Presenter.ProgressView) activity;
            presenter = new Presenter(progressView,null, null, this, null, null,activity);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The root view is kept across view recreation and reinflated only on first use or after a
        // refresh request.
        if (rootView == null||updateView) {
            updateView = false;
            rootView = inflater.inflate(R.layout.fragment_appointment_list_layout, container, false);
            PullToRefreshListView mPullListView = ButterKnife.findById(rootView, R.id.appointment_list);
            PageNullOrErrorView pageEmptyOrErrorView = ButterKnife.findById(rootView, com.seldafen.R.id.page_status_view);
            pageEmptyOrErrorView.setReloadClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    presenter.getOrderList(type, startPageIndex(), pageCount());
                }
            });
            mDelegate = new PagePullListDelegate<>(mPullListView, pageEmptyOrErrorView,
                    new DiseaseOrderAdapter(getContext()), this, null, -1, true);
        }
        return rootView;
    }

    @Override
    public int startPageIndex() {
        // Pages are numbered from 1 and hold 20 rows each, so the reload button asks for page 1
        // with 20 rows.
        return 1;
    }

    @Override
    public int pageCount() {
        return 20;
    }

    @Override
    public void load(int pageIndex, int pageCount) {
        // The results come back through onGetOrderListSuccess or onGetOrderListFailure, which hand
        // them to the delegate.
        presenter.getOrderList(type, pageIndex, pageCount);
    }

    @Override
    public void onItemClicked(int position, DiseaseOrderItem data) {
        DiseaseOrderDetailActivity.start(getContext(), data.getOrderId());
    }

    @Override
    public Context context() {
        return getContext();
    }

    @Override
    public void onGetOrderListSuccess(List<DiseaseOrderItem> list) {
        mDelegate.onLoadSuccess(list);
    }

    @Override
    public void onGetOrderListFailure(String error) {
        mDelegate.onLoadFailure(error);
    }

    @Override
    public void onEventMainThread(Object event) {
        if (event instanceof RefreshOrderEvent) {
            RefreshOrderEvent refreshOrderEvent = (RefreshOrderEvent)event;
            // An "all" list refreshes on every order event, while a typed list refreshes only for
            // its own type. The rebuild waits for the next onResume.
            if (type == DiseaseOrderListFragment.APPOINTMENT_TYPE_ALL ||
                    type == refreshOrderEvent.type) {
                updateView = true;
            }
        }
        super.onEventMainThread(event);
    }
}
