/*
 * Hosts the department or doctor list screen. onCreate reads the from_type and backicon extras,
 * sets the title from them, then adds one list fragment. The fragment is chosen by the
 * DepartmentListConfigs version and by whether from_type is empty. initTitle runs before that
 * choice and may clear fromtype, so the title branch feeds the fragment branch.
 * HosDepartmentFragment calls back through sendContent, which adds or removes a title button that
 * opens an appointment notice page.
 */
package com.health.patient.tabsearch;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;

import com.health.patient.hosdetail.HosDepartmentFragment;
import com.health.patient.hosdetail.HosDepartmentListFragment;
import com.health.patient.util.PatientHelper;
import com.huabei.ligong.R;
import com.evtario.patientbase.PatientBaseActivity;
import com.evtario.patientbase.PatientUiUtils;
import com.seldafen.util.SystemFunction;
import com.seldafen.widget.SystemTitle;

/**
 * 预约挂号或查看科室
 */
public class TabSearchDoctorActivity extends PatientBaseActivity implements
        HosDepartmentFragment.MyListener {

    private boolean isBackIcon;
    /**
     * Holds the caller's entry point. Empty or null means find-doctors mode, and it is reset to an
     * empty string for from_attention_doctor.
     */
    private String fromtype;
    private DepartmentListConfigs mActivityConfigs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tab_search_doctor);

        // Without extras, fromtype stays null and isBackIcon stays false, so the screen opens in
        // find-doctors mode with a plain title.
        if (getIntent().getExtras() != null) {
            fromtype = getIntent().getExtras().getString("from_type");
            isBackIcon = getIntent().getExtras().getBoolean("backicon");
        }
        mActivityConfigs = new DepartmentListConfigs(this);

        // Must run before the fragment choice. For from_attention_doctor it empties fromtype,
        // which makes isFindDoctors true, so under version 3 FindDoctorsFragment is chosen and the
        // other fragments would receive "".
        initTitle();

        // 获取Fragment容器实例
        Fragment mFra;

        // Versions 1 and 2 pick a department fragment whatever fromtype holds. Version 3 uses
        // FindDoctorsFragment only in find-doctors mode. Any other case falls back to
        // HosDepartmentFragment.
        if(mActivityConfigs.isVersion1()){
            mFra = HosDepartmentFragment.newInstance(PatientHelper.getHospitalGuid(), fromtype);
        }else if(mActivityConfigs.isVersion2()){
            mFra = HosDepartmentListFragment.newInstance(PatientHelper.getHospitalGuid(), fromtype);
        }else if(mActivityConfigs.isVersion3() && isFindDoctors()){
            mFra = FindDoctorsFragment.newInstance();
        }else{
            mFra = HosDepartmentFragment.newInstance(PatientHelper.getHospitalGuid(), fromtype);
        }

        // 开启一个事务
        if (savedInstanceState == null) {
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction transaction = fm.beginTransaction();

            // Added only on first creation; after recreation with a saved state the fragment
            // manager restores the fragment in content_ll.
            transaction.add(R.id.content_ll, mFra);
            transaction.commit();
        }
    }

    private void initTitle() {
        SystemTitle systemTitle=(SystemTitle)findViewById(R.id.system_title);
        setShowTitlePrompt(true);
        // Find-doctors mode gets a version-dependent title, with a back button only when
        // isBackIcon is set. Every other entry point always gets a back button.
        if(isFindDoctors()){
            String title=getFindDoctorsTitle();
            if (isBackIcon) {
                decodeSystemTitle(title, backClickListener);
            } else {
                systemTitle.setTitle(title);
            }
        }else{
            if (TextUtils.equals(fromtype, "from_current_appointment")) {
                decodeSystemTitle(R.string.title_current_department_info, backClickListener);
            } else if(TextUtils.equals(fromtype, "from_attention_doctor")){
                decodeSystemTitle(R.string.radio_label_contact, backClickListener);
                fromtype="";
            }else {
                decodeSystemTitle(R.string.title_department_info, backClickListener);
            }
        }
    }

    /**
     * Only the two appointment entry points fill in a url and title before the shared web view
     * screen is opened.
     */
    private void gotoWebview() {
        String url = null;
        String title = null;
        if (TextUtils.equals(fromtype, "from_current_appointment")) {
            url = SystemFunction.getCurrentAppointNoticeUrl();
            title = getString(R.string.guahao_prompt_dialog_title);
        } else if (TextUtils.equals(fromtype, "from_appointment")) {
            url = SystemFunction.getAppointNoticeUrl();
            title = getString(R.string.appointment_prompt_dialog_title);
        }
        PatientUiUtils.gotoWebViewActivity(this, title, url);
    }

    private String getFindDoctorsTitle(){
        String title;
        if(mActivityConfigs.isVersion3()){
            title=getString(R.string.doctor_list);
        }else{
            title=getString(R.string.radio_label_contact);
        }
        return title;
    }

    /**
     * TextUtils.isEmpty treats null and "" alike, so a missing extra also means find-doctors mode.
     */
    private boolean isFindDoctors(){
        return TextUtils.isEmpty(fromtype);
    }

    @Override
    public void sendContent(int mShowAppointNotice) {
        // Called by the fragment through MyListener. A value of 1 clears the title action button,
        // and any other value installs one that calls gotoWebview.
        if (mShowAppointNotice == 1) {
            overrideTitleActionBtn(null, null);
        } else {
            overrideTitleActionBtn(R.string.appointment_prompt_dialog_title,
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            gotoWebview();
                        }
                    });
        }
    }
}
