/*
 * Lists doctors in tabs, in one of two modes chosen by the department_id extra. Without a
 * department, one followed-doctors fragment is shown, no presenter exists, and that fragment's
 * taps come back through onDoctorSelected. With a department, a
 * DepartmentDoctorForAppointmentPresenter fetches its doctors. getDoctorEnd then builds one
 * fragment and one title per category in reply order, or shows an empty page or error page instead
 * of the pager. A ReloadAppointmentDoctorEvent refetches only in department mode.
 */
package com.health.patient.mydoctor;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.health.patient.IntentUtils;
import com.health.patient.tabsummary.VersionHelper;
import com.huabei.ligong.R;
import com.seldavio.utils.JSonUtils;
import com.evtario.appbase.view.PageNullOrErrorView;
import com.evtario.patientbase.PatientBaseActivity;
import com.evtario.patientbase.bean.Categories;
import com.evtario.patientbase.bean.DoctorInfo;
import com.evtario.patientbase.bean.DoctorListModel;
import com.evtario.patientbase.departmentdoctorforappointment.DepartmentDoctorForAppointmentPresenter;
import com.evtario.patientbase.departmentdoctorforappointment.DepartmentDoctorForAppointmentPresenterImpl;
import com.evtario.patientbase.departmentdoctorforappointment.DepartmentDoctorForAppointmentView;
import com.evtario.patientbase.event.ReloadAppointmentDoctorEvent;

import java.util.ArrayList;
import java.util.List;

/**
 * Doctors of a department ("department_id"), one tab per doctor category of the
 * doctorResgistration4DaysV2 reply. Without a department it shows the doctors the user follows.
 */
public class DoctorListTabActivity extends PatientBaseActivity implements DepartmentDoctorForAppointmentView,
        MyAttentionDoctorFragment.OnDoctorSelectedListener {
    private TabLayoutWithClickSwitch mTabLayout;
    private ViewPagerWithScrollSwitch mViewPager;
    private PageNullOrErrorView mNullOrErrorView;
    /**
     * Null in followed-doctors mode; onEventMainThread checks it before reloading.
     */
    private DepartmentDoctorForAppointmentPresenter mPresenter;
    /**
     * Read from the from_type extra, 0 when absent, and passed on to every fragment and to the
     * doctor detail screen.
     */
    private int mFromType;
    private String mDepartmentId;
    private String mTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_doctor_list_tab);
        mTabLayout = (TabLayoutWithClickSwitch) findViewById(R.id.tab_layout);
        mViewPager = (ViewPagerWithScrollSwitch) findViewById(R.id.view_pager);
        mNullOrErrorView = (PageNullOrErrorView) findViewById(com.seldafen.R.id.page_status_view);

        Bundle bd = getIntent().getExtras();
        // Without extras all three stay unset: the from type is 0 and there is no department,
        // which selects followed-doctors mode.
        if (bd != null) {
            mFromType = bd.getInt("from_type");
            mDepartmentId = bd.getString("department_id");
            mTitle = bd.getString("intent_title");
        }
        if (TextUtils.isEmpty(mDepartmentId)) {
            decodeSystemTitle(R.string.my_doctor, backClickListener);
            Bundle args = new Bundle();
            args.putInt("from_type", mFromType);
            List<DepartmentDoctorBaseFragment> fragments = new ArrayList<>();
            fragments.add(MyAttentionDoctorFragment.newInstance(args));
            // Passes no titles, so showTabs hides the tab strip and the single fragment fills the
            // pager.
            showTabs(fragments, new ArrayList<String>());
        } else {
            decodeSystemTitle(TextUtils.isEmpty(mTitle) ? getString(R.string.doctor_list) : mTitle, backClickListener);
            mPresenter = new DepartmentDoctorForAppointmentPresenterImpl(this, this);
            // The first load passes true; reloads from events pass false.
            syncData(true);
        }
    }

    private void syncData(boolean showProgress) {
        // The same two null arguments are sent on every call; only the from type, the department
        // and the progress flag vary.
        mPresenter.hospitalDepartmentDoctorArrayFilterBySchedule(mFromType, mDepartmentId, null, null, showProgress);
    }

    @Override
    public void showProgress() {
        showLoadingView();
    }

    @Override
    public void hideProgress() {
        dismissLoadingView();
    }

    @Override
    public void getDoctorEnd(String result) {
        // A reply with no data object, no categories, or one that fails to parse leaves no
        // fragments and ends on the empty-list page.
        JSONObject data = JSONObject.parseObject(result).getJSONObject("data");
        DoctorListModel model = data == null ? null
                : JSonUtils.parseObjectWithoutException(data.toJSONString(), DoctorListModel.class);
        List<DepartmentDoctorBaseFragment> fragments = new ArrayList<>();
        List<String> titles = new ArrayList<>();
        if (model != null && model.getCategories() != null) {
            for (Categories category : model.getCategories()) {
                // Fragment and title are added together, so tab i always labels category i.
                fragments.add(newDoctorFragment(category));
                titles.add(category.getCategory_title());
            }
        }
        if (fragments.isEmpty()) {
            PageNullOrErrorView.showResponseNullDataView(mNullOrErrorView, getString(R.string.null_doctors_list));
            // The pager is hidden so that the null-data view is all that shows.
            mViewPager.setVisibility(View.GONE);
        } else {
            PageNullOrErrorView.hide(mNullOrErrorView, mViewPager);
            showTabs(fragments, titles);
        }
    }

    private DepartmentDoctorBaseFragment newDoctorFragment(Categories category) {
        Bundle args = new Bundle();
        args.putInt("from_type", mFromType);
        args.putString("department_id", mDepartmentId);
        args.putBoolean("isShowExpert", category.isShow_expert());
        args.putString("intent_title", mTitle);
        // The category's doctors are copied into an ArrayList, which Bundle.putSerializable
        // accepts; a null doctor array becomes an empty list.
        ArrayList<DoctorInfo> doctors = new ArrayList<>();
        if (category.getDoctor_array() != null) {
            doctors.addAll(category.getDoctor_array());
        }
        args.putSerializable("doctors", doctors);
        // Expert is checked before normal, so a category reporting both gets the expert fragment,
        // and one reporting neither gets the special-normal fragment.
        if (category.isExpertDoctor()) {
            return DepartmentDoctorByExpertFragment.newInstance(args);
        } else if (category.isNormalDoctor()) {
            return DepartmentDoctorByNormalFragment.newInstance(args);
        }
        return DepartmentDoctorBySpecialNormalFragment.newInstance(args);
    }

    private void showTabs(List<DepartmentDoctorBaseFragment> fragments, List<String> titles) {
        // A new adapter replaces the old one on each call, so a reload rebuilds every tab from the
        // latest reply.
        mViewPager.setAdapter(new DepartmentDoctorFragmentAdapter(getSupportFragmentManager(), fragments, titles));
        mTabLayout.setupWithViewPager(mViewPager);
        // The strip shows only for two or more titles. Three categories give three visible tabs;
        // one category gives a single page with no strip.
        mTabLayout.setVisibility(titles.size() > 1 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setHttpException(String error) {
        showMsg(error);
        // After the message, the error page replaces the pager.
        PageNullOrErrorView.showResponseErrorView(mNullOrErrorView);
        mViewPager.setVisibility(View.GONE);
    }

    @Override
    public void onDoctorSelected(DoctorInfo info) {
        Bundle bd = IntentUtils.encodeDoctorBundle(info);
        // from_type is added to the doctor bundle so the detail screen receives the same from type
        // as this list.
        bd.putInt("from_type", mFromType);
        startActivityBase(VersionHelper.getDoctorDetailActivityClass(this), bd);
    }

    @Override
    public void onEventMainThread(Object event) {
        // In followed-doctors mode mPresenter is null, so the event goes to the base activity
        // instead.
        if (event instanceof ReloadAppointmentDoctorEvent && mPresenter != null) {
            syncData(false);
        } else {
            super.onEventMainThread(event);
        }
    }
}
