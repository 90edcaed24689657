/*
 * Lists the argument doctors with MySpecialDoctorAdapter and pulling disabled. A tapped row opens
 * DoctorSchedulingActivity with the doctor as a Parcelable and is_no_doctor_ordinary_number set to
 * true. onCreate reads the same argument keys as the other department fragments, then initView
 * installs the adapter and initData fills it. Unlike the special normal page, initData loads
 * mNullText from a resource, so an empty list shows that message when it is non-empty.
 */
package com.health.patient.mydoctor;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.health.patient.doctorschedule.DoctorSchedulingActivity;
import com.huabei.ligong.R;
import com.evtario.appbase.view.PageNullOrErrorView;
import com.evtario.patientbase.bean.DoctorInfo;

import java.util.List;

public class DepartmentFictitiousDoctorByExpertAndNormalFragment extends DepartmentDoctorBaseFragment {

    private MySpecialDoctorAdapter mSpecialDoctorAdapter;

    static DepartmentFictitiousDoctorByExpertAndNormalFragment newInstance(Bundle bd){
        DepartmentFictitiousDoctorByExpertAndNormalFragment newFragment = new DepartmentFictitiousDoctorByExpertAndNormalFragment();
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
            // Clear then addAll leaves only the argument doctors; a null "doctors" entry gives an
            // empty list and the empty state.
            mDoctorList.clear();
            List<DoctorInfo> doctorInfos = (List<DoctorInfo>) getArguments().getSerializable("doctors");
            if (doctorInfos != null){
                mDoctorList.addAll(doctorInfos);
            }
        }
    }

    @Override
    public void initView() {

        // Overrides the base class pull-down mode, so the reload event is never posted from this
        // page.
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);

        mSpecialDoctorAdapter = new MySpecialDoctorAdapter(mActivity);

        mSpecialDoctorAdapter.setFromType(mFromType);

        mListView.setAdapter(mSpecialDoctorAdapter);

        mListView.setOnItemClickListener(onDoctorItemClickListener);

    }

    @Override
    public void initData() {
        // Loaded before the emptiness check; an empty resource string skips the message but the
        // list is still hidden.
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
            // Only a non-empty list reaches the adapter; the adapter is non-null here because
            // initView ran in onCreateView.
            mSpecialDoctorAdapter.alertData(mDoctorList);
        }
    }

    private final AdapterView.OnItemClickListener onDoctorItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, final View view, int position, long id) {

            // Clicks on views other than MySpecialDoctorItemView are ignored, since only those
            // rows hold a doctor.
            if (MySpecialDoctorItemView.class.isInstance(view)) {
                MySpecialDoctorItemView itemView = (MySpecialDoctorItemView) view;
                final DoctorInfo item = itemView.getDoctor();
                Bundle bd = new Bundle();
                bd.putParcelable("doctor_info",item);
                bd.putString("department_id", mDepartmentID);
                bd.putBoolean("is_no_doctor_ordinary_number",true);
                bd.putInt("from_type", mFromType);
                startActivity(DoctorSchedulingActivity.class,bd);
            }
        }
    };

    /**
     * Explicit-intent helper built on mActivity; a null bundle starts cls with no extras.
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
