/*
 * Shows the doctors passed in the arguments using MyDoctorAdapter with pulling disabled, and
 * unlike the expert page never shows the expert button. It reads isShowExpert but initView does
 * not use it. It also lets the host push new data later: refreshData replaces the list,
 * setHttpException shows the error state and reloadData clears the status view. initData sets
 * mNullText, which refreshData later reuses for its empty message. A tapped doctor opens the
 * VersionHelper detail activity with department and source type.
 */
package com.health.patient.mydoctor;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.health.patient.IntentUtils;
import com.health.patient.tabsummary.VersionHelper;
import com.huabei.ligong.R;
import com.evtario.appbase.view.PageNullOrErrorView;
import com.evtario.patientbase.bean.DoctorInfo;

import java.util.List;

/**
 * 科室医生页面普通Fragment
 */
public class DepartmentDoctorByNormalFragment extends DepartmentDoctorBaseFragment {

    private MyDoctorAdapter mDoctorAdapter;

    static DepartmentDoctorByNormalFragment newInstance(Bundle bd){
        DepartmentDoctorByNormalFragment newFragment = new DepartmentDoctorByNormalFragment();
        newFragment.setArguments(bd);
        return  newFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null){
            mFromType = getArguments().getInt("from_type");
            mDepartmentID = getArguments().getString("department_id");
            isShowExpert = getArguments().getBoolean("isShowExpert");
            // Clearing before addAll keeps only the argument doctors; a missing "doctors" entry
            // leaves the list empty.
            mDoctorList.clear();
            List<DoctorInfo> doctorInfos = (List<DoctorInfo>) getArguments().getSerializable("doctors");
            if (doctorInfos != null){
                mDoctorList.addAll(doctorInfos);
            }
        }
    }

    @Override
    public void initView() {

        mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);

            mDoctorAdapter = new MyDoctorAdapter(mActivity);

            mDoctorAdapter.setFromType(mFromType);

            mListView.setAdapter(mDoctorAdapter);

            mListView.setOnItemClickListener(onDoctorItemClickListener);

    }

    @Override
    public void initData() {
        mNullText = getString(R.string.null_doctors_list);
        if (mDoctorList.isEmpty()) {
            if(!TextUtils.isEmpty(mNullText)){
                PageNullOrErrorView.showResponseNullDataView(mNullOrErrorView,mNullText);
            }
            if(mPullRefreshListView != null){
                mPullRefreshListView.setVisibility(View.GONE);
            }
        } else {
            PageNullOrErrorView.hide(mNullOrErrorView,mPullRefreshListView);
            mDoctorAdapter.alertData(mDoctorList);
        }
    }

    private final AdapterView.OnItemClickListener onDoctorItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, final View view, int position, long id) {

            if (MyDoctorItemView.class.isInstance(view)) {
                MyDoctorItemView itemView = (MyDoctorItemView) view;
                final DoctorInfo item = itemView.getDoctor();
                // The doctor may be null here; the check in showDoctorInfoItemDetail turns that
                // into a no-op.
                showDoctorInfoItemDetail(item);
            }
        }
    };

    private void showDoctorInfoItemDetail(DoctorInfo item) {
        // a doctor guid of "-1" marks an invalid doctor
        if (item != null && !"-1".equals(item.getDoctor_guid())) {
            Bundle bd = IntentUtils.encodeDoctorBundle(item);
            bd.putString("department_id", mDepartmentID);
            bd.putInt("from_type", mFromType);
            startActivity(VersionHelper.getDoctorDetailActivityClass(mActivity),bd);
        }
    }

    private void startActivity(Class<?> cls,Bundle bundle){
        Intent intent = new Intent();
        if (bundle != null){
            intent.putExtras(bundle);
        }
        intent.setClass(mActivity, cls);
        startActivity(intent);
    }

    public void refreshData(List<DoctorInfo> doctorList) {
        // Null is treated like an empty list, e.g. null gives 0 and goes to the empty branch.
        int dataSize = (doctorList == null) ? 0 : doctorList.size();
        if (dataSize > 0) {
            PageNullOrErrorView.hide(mNullOrErrorView,mPullRefreshListView);
            // Contents are replaced in place, so the final list shared with getDoctorList stays
            // the same object.
            mDoctorList.clear();
            mDoctorList.addAll(doctorList);
            // The adapter exists only after initView, so data arriving before the view is built is
            // still kept in mDoctorList.
            if (mDoctorAdapter != null){
                mDoctorAdapter.alertData(mDoctorList);
            }
        } else {
            // mNullText is assigned in initData; before that it is null, so the message is skipped
            // but the list is still hidden. In this branch the previous mDoctorList contents are
            // kept, only hidden.
            if(!TextUtils.isEmpty(mNullText)){
                PageNullOrErrorView.showResponseNullDataView(mNullOrErrorView,mNullText);
            }
            if(mPullRefreshListView != null){
                mPullRefreshListView.setVisibility(View.GONE);
            }
        }
    }
    /**
     * Switches to the error state and hides the list; the error text passed in is not shown by
     * this code.
     */
    public void setHttpException(String error){
        PageNullOrErrorView.showResponseErrorView(mNullOrErrorView);
        if(mPullRefreshListView != null){
            mPullRefreshListView.setVisibility(View.GONE);
        }
    }

    /**
     * Only resets the status view through the same hide call used before showing data; nothing is
     * loaded here.
     */
    public void reloadData(){
        PageNullOrErrorView.hide(mNullOrErrorView,mPullRefreshListView);
    }

}
