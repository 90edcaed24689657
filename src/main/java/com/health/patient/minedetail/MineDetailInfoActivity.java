/*
 * Shows the patient passed in the launch intent and serves as the base for the editable variant.
 * Subclasses reuse the protected start with their own class and override getLayoutResId. onCreate
 * reads the patient into mPatientInfo and loads the avatar only when the show-avatar extra is
 * true. It then sets the name, gender, mobile and ID card text.
 */
package com.health.patient.minedetail;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.huabei.ligong.R;
import com.seldavio.utils.ImageUtils;
import com.evtario.patientbase.PatientBaseActivity;
import com.evtario.patientbase.bean.PatientInfoModel;

/**
 * The user's personal information: avatar, name, gender, mobile and ID card.
 */
public class MineDetailInfoActivity extends PatientBaseActivity {
    protected static final String EXTRA_PATIENT_INFO = "patient_info";
    protected static final String EXTRA_SHOW_AVATAR = "show_avatar";
    protected PatientInfoModel mPatientInfo;

    public static void start(Activity activity, PatientInfoModel patientInfo, boolean showAvatar) {
        start(activity, MineDetailInfoActivity.class, patientInfo, showAvatar);
    }

    protected static void start(Activity activity, Class<?> cls, PatientInfoModel patientInfo, boolean showAvatar) {
        Intent intent = new Intent(activity, cls);
        // The cast selects the Parcelable overload of putExtra, so PatientInfoModel must be
        // Parcelable. onCreate reads it back with getParcelableExtra.
        intent.putExtra(EXTRA_PATIENT_INFO, (Parcelable) patientInfo);
        intent.putExtra(EXTRA_SHOW_AVATAR, showAvatar);
        activity.startActivity(intent);
    }

    protected int getLayoutResId() {
        return R.layout.activity_mine_detail_info;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Calling getLayoutResId here lets a subclass supply its own layout, which must contain
        // every view id looked up below.
        setContentView(getLayoutResId());
        decodeSystemTitle(R.string.personal_information, backClickListener);
        // The intent must carry the patient, since mPatientInfo is read below without a check.
        mPatientInfo = getIntent().getParcelableExtra(EXTRA_PATIENT_INFO);

        ImageView avatar = (ImageView) findViewById(R.id.my_avatar);
        if (getIntent().getBooleanExtra(EXTRA_SHOW_AVATAR, false)) {
            ImageUtils.setRoundAvatar(mPatientInfo.getAvatar(), avatar, R.drawable.pro_default_160);
        } else {
            avatar.setVisibility(View.GONE);
        }
        ((TextView) findViewById(R.id.my_name)).setText(mPatientInfo.getName());
        ((TextView) findViewById(R.id.my_gender)).setText(mPatientInfo.getGender() == 2 ? R.string.gender_female : R.string.gender_male);
        ((TextView) findViewById(R.id.my_mobile)).setText(mPatientInfo.getMobile());
        ((TextView) findViewById(R.id.my_id_card)).setText(mPatientInfo.getId_card());
    }
}
