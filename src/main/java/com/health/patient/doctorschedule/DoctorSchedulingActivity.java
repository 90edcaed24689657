/*
 * Hosts the doctor scheduling screen. Once the layout is set, onContentChanged reads a parcelable
 * doctor from the intent extras and finishes the activity if there is none. Otherwise it sets the
 * title and adds a DoctorSchedulingFragment built from those same extras. The fragment later calls
 * updateDoctorPanel with the doctor from its schedule response.
 */
package com.health.patient.doctorschedule;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.huabei.ligong.R;
import com.seldavio.utils.ImageUtils;
import com.evtario.patientbase.PatientBaseActivity;
import com.evtario.patientbase.bean.DoctorInfo;
import com.seldafen.util.Logger;
import com.seldafen.util.UiUtils;

public class DoctorSchedulingActivity extends PatientBaseActivity {
    private DoctorInfo mDoctorInfo;

    @BindView(com.health.im.R.id.doctor_info)
    RelativeLayout mDoctorPanel;
    @BindView(com.health.im.R.id.doctor_name)
    TextView mDoctorName;
    @BindView(R.id.doctor_avatar)
    ImageView mDoctorAvatar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_doctor_scheduing);
    }

    /**
     * The framework calls this when setContentView in onCreate installs the layout, so the content
     * container exists before the transaction below.
     */
    @Override
    public void onContentChanged() {
        super.onContentChanged();

        Bundle bd = getIntent().getExtras();
        if (bd != null) {
            mDoctorInfo = bd.getParcelable("doctor_info");
            // getExtras returns a copy, so this flag reaches only the bundle handed to the
            // fragment. The fragment then builds its list without height expansion.
            bd.putBoolean(DoctorSchedulingFragment.INTENT_PARAMS_EXPAND_LIST_VIEW, false);
        }

        if (mDoctorInfo == null) {
            Logger.e("hos info is null");
            finish();
        } else {
            initTitle();

            // A fragment already in the container, such as one restored after recreation, is not
            // added a second time.
            if (getSupportFragmentManager().findFragmentById(R.id.content) == null) {
                FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                DoctorSchedulingFragment fragment = DoctorSchedulingFragment.newInstance(bd);
                ft.add(R.id.content, fragment);
                ft.commit();
            }
        }
    }

    /**
     初始化标题栏
     */
    private void initTitle() {
        decodeSystemTitle(R.string.doctor_scheduling, backClickListener);
    }

    public void updateDoctorPanel(DoctorInfo doctor) {
        // A null doctor hides the whole header. An empty avatar URL sets the default avatar
        // resource directly instead of loading an image.
        if (doctor == null) {
            mDoctorPanel.setVisibility(View.GONE);
        } else {
            mDoctorPanel.setVisibility(View.VISIBLE);

            mDoctorName.setText(doctor.getDoctor_name());

            if (TextUtils.isEmpty(doctor.getAvatar())) {
                mDoctorAvatar.setImageResource(UiUtils.getDefaultAvatarForDoctor());
            } else {
                ImageUtils.setRoundAvatar(doctor.getAvatar(), mDoctorAvatar, UiUtils.getDefaultAvatarForDoctor());
            }
        }
    }
}
