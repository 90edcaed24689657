/*
 * Shared base for the department doctor list pages: it inflates one layout holding a
 * pull-to-refresh list, a null/error status view, a search box, an add button and an expert
 * scheduling image, and hands the rest to subclasses. onCreateView looks up every view, sets up
 * pulling, then calls initView; onActivityCreated later calls initData. Subclasses therefore
 * configure adapters before they fill data. mDoctorList is the list subclasses fill and
 * getDoctorList exposes. A pull-down posts a ReloadAppointmentDoctorEvent on the default EventBus
 * instead of loading anything here.
 */
package com.health.patient.mydoctor;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.huabei.ligong.R;
import com.evtario.appbase.view.PageNullOrErrorView;
import com.evtario.patientbase.bean.DoctorInfo;
import com.evtario.patientbase.event.ReloadAppointmentDoctorEvent;
import com.seldafen.app.BaseFragment;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public abstract  class DepartmentDoctorBaseFragment extends BaseFragment{

    protected View mRootView;

    protected PullToRefreshListView mPullRefreshListView;
    protected PageNullOrErrorView mNullOrErrorView;
    protected TextView mAttentionTextView;
    protected ListView mListView;
    protected View mNullDataView;
    protected EditText searchInput_text;
    /**
     * Final, so callers holding the reference from getDoctorList keep seeing it; subclasses
     * replace its contents with clear and addAll rather than reassigning it.
     */
    protected final List<DoctorInfo> mDoctorList = new ArrayList<>();
    protected String mDepartmentID;
    protected int mFromType;
    protected String mNullText;
    protected TextView none_tv;
    protected boolean isShowExpert;
    protected ImageView mExpertSchedulingView;


    /**
     * Set in onAttach, before any view is created, so subclasses can pass it to adapters and
     * intents from initView onward.
     */
    protected Activity mActivity;

    @Override
    public void onAttach(Activity activity) {
        mActivity = activity;
        super.onAttach(activity);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        mRootView = inflater.inflate(R.layout.activity_my_doctor, container, false);

        mPullRefreshListView = ((PullToRefreshListView) mRootView.findViewById(R.id.lv_my_doctor));

        mNullOrErrorView = (PageNullOrErrorView) mRootView.findViewById(com.seldafen.R.id.page_status_view);

        mExpertSchedulingView = (ImageView) mRootView.findViewById(R.id.btn_expert_scheduling);

        mNullDataView = mRootView.findViewById(R.id.layout_no_data);

        mAttentionTextView = (TextView) mRootView.findViewById(R.id.add_btn);
        searchInput_text = (EditText) mRootView.findViewById(com.seldafen.R.id.search_ex_edit_text);
        none_tv = (TextView) mRootView.findViewById(com.health.im.R.id.none_tv);

        // Every subclass shown sets this to DISABLED in initView, which runs after this line, so
        // that later setting is the one that takes effect.
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        mPullRefreshListView.setOnRefreshListener(mOnRefreshListener2);
        // mListView is the inner ListView wrapped by the pull-to-refresh view; subclasses attach
        // adapters and click listeners to it, not to the wrapper.
        mListView = mPullRefreshListView.getRefreshableView();
        // Called only after every view field is assigned, so initView implementations can use them
        // without null checks.
        initView();
        return mRootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView has returned, so the adapter created in initView already exists
        // when initData pushes data into it.
        initData();
    }

    public abstract void initView();
    public abstract void initData();

    public List<DoctorInfo> getDoctorList(){return mDoctorList;}
    protected PullToRefreshBase.OnRefreshListener2<ListView> mOnRefreshListener2 = new MyOnRefreshListener();
    /**
     * Static, so it holds no reference to the fragment; the reload is requested through the event
     * bus and handled by whatever is subscribed to ReloadAppointmentDoctorEvent.
     */
    private static class MyOnRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {

        @Override
        public void onPullDownToRefresh(final PullToRefreshBase<ListView> refreshView) {

            EventBus.getDefault().post(new ReloadAppointmentDoctorEvent());

        }

        @Override
        public void onPullUpToRefresh(final PullToRefreshBase<ListView> refreshView) {

        }
    }
}
