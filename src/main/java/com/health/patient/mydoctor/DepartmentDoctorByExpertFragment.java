/*
 * Shows a department's doctors passed in through the fragment arguments, with pulling disabled,
 * and can also show an animated button that opens expert scheduling. onCreate copies from_type,
 * department_id, isShowExpert and the serializable "doctors" list into the base fields. initView
 * builds a MyDoctorAdapter and sets the expert button, and initData then shows either the list or
 * an empty-state message. Tapping a doctor row opens the detail activity class picked by
 * VersionHelper, passing the encoded doctor plus department and source type.
 */
package com.health.patient.mydoctor;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.health.patient.IntentUtils;
import com.health.patient.expertScheduling.ExpertSchedulingActivity;
import com.health.patient.tabsummary.VersionHelper;
import com.huabei.ligong.R;
import com.evtario.appbase.view.PageNullOrErrorView;
import com.evtario.patientbase.bean.DoctorInfo;

import java.util.List;

public class DepartmentDoctorByExpertFragment extends DepartmentDoctorBaseFragment {

    private MyDoctorAdapter mDoctorAdapter;

    /**
     * The bundle should carry the keys read in onCreate; any it lacks fall back to 0, null or
     * false.
     */
    static DepartmentDoctorByExpertFragment newInstance(Bundle bd){
        DepartmentDoctorByExpertFragment newFragment = new DepartmentDoctorByExpertFragment();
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
            // Clearing first makes the list hold exactly the argument doctors, e.g. three
            // serialized entries give three rows. A null "doctors" entry leaves it empty.
            mDoctorList.clear();
            List<DoctorInfo> doctorInfos = (List<DoctorInfo>) getArguments().getSerializable("doctors");
            if (doctorInfos != null){
                mDoctorList.addAll(doctorInfos);
            }
        }
    }

    @Override
    public void initView() {

        // Turns off the pull-down set up in the base class, so the reload event is never posted
        // from this page.
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);

            mDoctorAdapter = new MyDoctorAdapter(mActivity);

            mDoctorAdapter.setFromType(mFromType);

            mListView.setAdapter(mDoctorAdapter);

            mListView.setOnItemClickListener(onDoctorItemClickListener);

            // With isShowExpert false the button is removed from layout (GONE), not just hidden.
            if (isShowExpert){
                mExpertSchedulingView.setVisibility(View.VISIBLE);
                mExpertSchedulingView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle  bd = new Bundle();
                        bd.putString("department_id",mDepartmentID);
                        // The title is read from the arguments at click time, not stored in a
                        // field.
                        bd.putString("intent_title", getArguments().getString("intent_title"));
                        startActivity(ExpertSchedulingActivity.class,bd);
                    }
                });
                // The entry animation plays each time initView runs, i.e. on every view creation.
                Animation animation = AnimationUtils.loadAnimation(mActivity,R.anim.list_anim);
                mExpertSchedulingView.startAnimation(animation);
            }else{
                mExpertSchedulingView.setVisibility(View.GONE);
            }

    }

    @Override
    public void initData() {
        // If the resource string is empty, the message is skipped but the list is still hidden,
        // leaving a blank page.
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
            // Data reaches the adapter only in this branch; with an empty list the adapter stays
            // empty.
            mDoctorAdapter.alertData(mDoctorList);
        }
    }

    private final AdapterView.OnItemClickListener onDoctorItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, final View view, int position, long id) {

            // Rows that are not MyDoctorItemView are ignored, since only that type carries a
            // doctor.
            if (MyDoctorItemView.class.isInstance(view)) {
                MyDoctorItemView itemView = (MyDoctorItemView) view;
                final DoctorInfo item = itemView.getDoctor();
                Bundle bd = IntentUtils.encodeDoctorBundle(item);
                bd.putString("department_id", mDepartmentID);
                bd.putInt("from_type", mFromType);
                startActivity(VersionHelper.getDoctorDetailActivityClass(mActivity),bd);


            }
        }
    };

    /**
     * Overload of Fragment.startActivity that builds an explicit intent for cls; a null bundle
     * yields an intent with no extras.
     */
    private void startActivity(Class<?> cls,Bundle bundle){
        Intent intent = new Intent();
        if (bundle != null){
            intent.putExtras(bundle);
        }
        intent.setClass(mActivity, cls);
        startActivity(intent);
    }

}
