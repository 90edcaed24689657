/*
 * Waiting-queue department picker built on the two-list base fragment. It supplies the layout and
 * two DepartmentWithQueueInfoAdapter instances, and passes loading and click decisions to
 * WaitingQueuePresenterImpl. The presenter calls back through the WaitingQueueView methods to fill
 * the lists, update the time and prompt, switch the page-status views and navigate. The presenter
 * is created in initData, before onActivityCreated's syncData uses it. getAllDepartmentList reads
 * the presenter's data, so main-row taps see the latest load. A PageStatusReloadEvent repeats the
 * load with the loading view.
 */
package com.health.patient.waitingqueue;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.health.patient.IntentUtils;
import com.health.patient.departmentlist.search.SearchDepartmentActivity;
import com.health.patient.hosdetail.DepartmentAdapter;
import com.health.patient.hosdetail.DepartmentItemView;
import com.health.patient.hosdetail.DepartmentWithQueueInfoAdapter;
import com.seldavio.utils.ImageUtils;
import com.evtario.appbase.event.PageStatusReloadEvent;
import com.evtario.appbase.view.PageNullOrErrorView;
import com.evtario.patientbase.bean.DepartmentInfo;
import com.evtario.patientbase.bean.Departments;
import com.seldafen.R;

import java.util.ArrayList;
import java.util.List;

public class WaitingQueueFragment extends DepartmentListAbstractFragment implements WaitingQueueContract.WaitingQueueView {

    @BindView(R.id.search_ex_edit_text)
    TextView mSearchTextView;
    @BindView(R.id.page_status_view)
    PageNullOrErrorView mPageNullOrErrorView;
    @BindView(R.id.content_layout)
    View mContentView;
    @BindView(com.huabei.ligong.R.id.update_time)
    TextView mUpdateTimeView;
    @BindView(com.huabei.ligong.R.id.waiting_queue_prompt_layout)
    View mPromptView;
    @BindView(com.huabei.ligong.R.id.prompt_icon)
    ImageView mPromptIconView;
    @BindView(com.huabei.ligong.R.id.prompt_text)
    TextView mPromptTextView;

    /**
     * Null until initData runs, so syncData and getAllDepartmentList depend on onViewCreated
     * having happened first.
     */
    private WaitingQueueContract.WaitingQueuePresenter mPresenter;

    public static WaitingQueueFragment newInstance() {
        return new WaitingQueueFragment();
    }

    @Override
    public int getLayoutId() {
        return com.huabei.ligong.R.layout.fragment_waiting_queue;
    }

    @Override
    protected void initView() {
        super.initView();
        mSearchTextView.setHint(com.huabei.ligong.R.string.search_department);
    }

    @Override
    public void initData() {
        super.initData();
        // Assigned during onViewCreated, so it exists by the time onActivityCreated calls
        // syncData.
        mPresenter = new WaitingQueuePresenterImpl(this, getActivity());
    }

    @Override
    public DepartmentAdapter getMainListViewAdapter() {
        return new DepartmentWithQueueInfoAdapter(getActivity());
    }

    @Override
    public DepartmentAdapter getSubListViewAdapter() {
        return new DepartmentWithQueueInfoAdapter(getActivity());
    }

    @Override
    public void syncData(boolean isShowLoadingView) {
        mPresenter.getWaitingQueueInfo(isShowLoadingView);
    }

    @Override
    public void onSubListItemClick(AdapterView<?> parent, View view, int position, long id) {
        // isInstance is false for a null view, and only rows holding a department whose id is not
        // -1 reach the presenter.
        if (DepartmentItemView.class.isInstance(view)) {
            DepartmentItemView itemView = (DepartmentItemView) view;
            DepartmentInfo info = itemView.getDepartment();
            if (info != null && info.getId() != -1) {
                mPresenter.handleSubListItemClickEvent(info);
            }
        }
    }

    @Override
    public void onSearchViewClick() {
        mPresenter.handleSearchViewClickEvent();
    }

    @Override
    public void showEmptyDataView() {
        // Each error or empty state hides the content layout so only the status view shows;
        // hidePageNullOrErrorView passes both views to reverse this.
        PageNullOrErrorView.showResponseNullDataView(mPageNullOrErrorView, "");
        mContentView.setVisibility(View.GONE);
    }

    @Override
    public void showErrorResponseView() {
        PageNullOrErrorView.showResponseErrorView(mPageNullOrErrorView);
        mContentView.setVisibility(View.GONE);

    }

    @Override
    public void showNoInternetView() {
        PageNullOrErrorView.showNoInternetView(mPageNullOrErrorView);
        mContentView.setVisibility(View.GONE);
    }

    @Override
    public void hidePageNullOrErrorView() {
        PageNullOrErrorView.hide(mPageNullOrErrorView, mContentView);
    }

    @Override
    public boolean isActive() {
        // True only while the host activity exists and is not finishing, and this fragment is not
        // detached.
        return mActivity != null && !mActivity.isFinishing() && !isDetached();
    }

    @Override
    public void hidePromptView() {
        // Unbinding nulls these fields, so the null checks keep late presenter callbacks from
        // failing.
        if (mPromptView != null) {
            mPromptView.setVisibility(View.GONE);
        }
    }

    @Override
    public void showPromptView(String url, String promptText) {
        if (mPromptView != null) {
            mPromptView.setVisibility(View.VISIBLE);
            if (mPromptIconView != null) {
                ImageUtils.setHospitalImage(url, mPromptIconView);
            }
            if (mPromptTextView != null) {
                mPromptTextView.setText(promptText);
            }
        }
    }

    @Override
    public void refreshDepartmentInfo(List<DepartmentInfo> mainList, List<DepartmentInfo> subList) {
        // The main list is refilled in place because the base field is final.
        mMainDepartments.clear();
        mMainDepartments.addAll(mainList);
        mMainAdapter.alertData(mMainDepartments);

        // This replaces the list with a fresh mutable copy, since the base main-list click handler
        // may have set mSubDepartments to the immutable empty list.
        mSubDepartments = new ArrayList<>(subList);
        mSubAdapter.alertData(mSubDepartments);
    }

    @Override
    public int getSelectedIndex() {
        // Reflects the last main-row tap, or whatever the presenter last set through
        // setSelectedIndex.
        return index;
    }

    @Override
    public void setSelectedIndex(int mSelectedPosition) {
        index = mSelectedPosition;
    }

    @Override
    public void refreshTime(String updateTime) {
        // Requires bound views; unlike the prompt methods, there is no null check here.
        mUpdateTimeView.setText(updateTime);
    }

    @Override
    public void gotoSearchDepartmentActivity() {

        Intent intent = new Intent(mActivity, SearchDepartmentActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("searchType", 2);
        intent.putExtras(bundle);
        mActivity.startActivity(intent);
    }

    @Override
    protected List<Departments> getAllDepartmentList() {
        // Reads the presenter's current full category list on each call, so getSubList indexes
        // into the latest data.
        return mPresenter.getData();
    }

    @Override
    public void onEventMainThread(Object event) {
        // A reload request fetches again with the loading view; every other event goes to the base
        // handler.
        if (event instanceof PageStatusReloadEvent) {
            syncData(true);
        } else {
            super.onEventMainThread(event);
        }
    }

    @Override
    public void gotoWaitingQueueDetailActivity(String deptId, String departmentName,
                                               String drId) {
        IntentUtils.gotoWaitingQueueDetailActivity(getActivity(), deptId, departmentName, drId);
    }
}
