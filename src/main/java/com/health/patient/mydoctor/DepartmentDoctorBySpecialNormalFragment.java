/*
 * Lists the argument doctors with MySpecialDoctorAdapter and pulling disabled. A tapped row opens
 * DoctorSchedulingActivity directly instead of a detail page. onCreate copies the same argument
 * keys as the other department fragments. initView installs the adapter, and initData then shows
 * the list or the empty state. Doctors are sent as a Parcelable under "doctor_info" together with
 * is_no_doctor_ordinary_number set to true.
 */
package com.health.patient.mydoctor;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.health.patient.doctorschedule.DoctorSchedulingActivity;
import com.evtario.appbase.view.PageNullOrErrorView;
import com.evtario.patientbase.bean.DoctorInfo;

import java.util.List;

/**
 * 科室医生页面特殊Fragment
 */
public class DepartmentDoctorBySpecialNormalFragment extends DepartmentDoctorBaseFragment {

    private MySpecialDoctorAdapter mSpecialDoctorAdapter;

    static DepartmentDoctorBySpecialNormalFragment newInstance(Bundle bd){
        DepartmentDoctorBySpecialNormalFragment newFragment = new DepartmentDoctorBySpecialNormalFragment();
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
            // Clear then addAll so only the argument doctors are listed; a null "doctors" entry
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

        // Disables the base class pull-down, so no reload event comes from this page.
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);

            mSpecialDoctorAdapter = new MySpecialDoctorAdapter(mActivity);

            mSpecialDoctorAdapter.setFromType(mFromType);

            mListView.setAdapter(mSpecialDoctorAdapter);

            mListView.setOnItemClickListener(onDoctorItemClickListener);

    }

    @Override
    public void initData() {
        // This class never assigns mNullText, so TextUtils.isEmpty tests the base field as it
        // stands. While it is null, an empty list hides the list without showing any message.
        if (mDoctorList.isEmpty()) {
            if(!TextUtils.isEmpty(mNullText)){
                PageNullOrErrorView.showResponseNullDataView(mNullOrErrorView,mNullText);
            }
            if(mPullRefreshListView != null){
                mPullRefreshListView.setVisibility(View.GONE);
            }
        } else {
            PageNullOrErrorView.hide(mNullOrErrorView,mPullRefreshListView);
            mSpecialDoctorAdapter.alertData(mDoctorList);
        }
    }

    private final AdapterView.OnItemClickListener onDoctorItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, final View view, int position, long id) {

            // Only MySpecialDoctorItemView rows carry a doctor; clicks on any other view type are
            // ignored.
            if (MySpecialDoctorItemView.class.isInstance(view)) {
                MySpecialDoctorItemView itemView = (MySpecialDoctorItemView) view;
                final DoctorInfo item = itemView.getDoctor();
                Bundle bd = new Bundle();
                // The doctor is passed whole as a Parcelable rather than through
                // IntentUtils.encodeDoctorBundle, and a null doctor is passed along unchecked.
                bd.putParcelable("doctor_info",item);
                bd.putString("department_id", mDepartmentID);
                bd.putBoolean("is_no_doctor_ordinary_number",true);
                bd.putInt("from_type", mFromType);
                startActivity(DoctorSchedulingActivity.class,bd);
            }
        }
    };

    /**
     * Builds an explicit intent for cls through the mActivity context; extras are added only when
     * the bundle is non-null.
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
