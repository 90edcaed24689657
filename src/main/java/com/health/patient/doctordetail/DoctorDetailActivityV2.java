/*
 * Builds a doctor page from either a full DoctorInfo parcel or just a doctor id. A parcel fills
 * the header and adds the schedule at once. The id triggers a fetch that refreshes the header and,
 * when no parcel came, adds the schedule afterwards. The id kept in mDoctorGuid drives the service
 * list, the telephone consultation jump, the contract cancel and the title action.
 */
package com.health.patient.doctordetail;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.health.im.AppSharedPreferencesHelper;
import com.health.patient.ConstantDef;
import com.health.patient.consultation.telephone.TelephoneConsultationConfigs;
import com.health.patient.doctorschedule.DoctorSchedulingFragment;
import com.health.patient.doctorservice.DoctorServiceContact;
import com.health.patient.doctorservice.DoctorServiceFragment;
import com.health.patient.familydoctor.cancel.CancelFamilyDoctorContract;
import com.health.patient.familydoctor.cancel.CancelFamilyDoctorPresenter;
import com.health.patient.familydoctor.sign.SignFamilyDoctorModel;
import com.health.patient.networkhospital.apply.DiseaseApplyActivity;
import com.health.patient.tabsummary.VersionHelper;
import com.huabei.ligong.R;
import com.seldavio.http.EvtarioHttpRequestUtil;
import com.seldavio.utils.ImageUtils;
import com.seldavio.utils.JSonUtils;
import com.evtario.patientbase.PatientBaseActivity;
import com.evtario.patientbase.bean.DoctorInfo;
import com.evtario.patientbase.event.RefreshFamilyDoctorStateEvent;
import com.seldafen.http.HttpRequestListener;
import com.seldafen.util.UiUtils;

/**
 * A doctor's page: the profile loaded by doctor_guid (patientGetDoctorInfo), the doctor's services
 * (DoctorServiceFragment: a service opens its consultation screen, a long press on a signed family
 * doctor cancels the contract) and the doctor's schedule to book from.
 */
public class DoctorDetailActivityV2 extends PatientBaseActivity implements DoctorDetailView,
        DoctorServiceContact.NavigateView, CancelFamilyDoctorContract.View {
    /**
     * startFromUserId sends only the id; a DoctorInfo parcel can also be passed under the second
     * key.
     */
    private static final String DOCTOR_GUID = "doctor_guid";
    private static final String DOCTOR_INFO = "doctor_info";
    /**
     * Stays null when neither the extra nor the parcel yields an id. In that case no services,
     * fetch or title action are set up, and goTo and the long-press cancel pass null.
     */
    private String mDoctorGuid;

    public static void startFromUserId(Activity activity, String doctorGuid) {
        Intent intent = new Intent(activity, DoctorDetailActivityV2.class);
        intent.putExtra(DOCTOR_GUID, doctorGuid);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_doctor_detail_v2);
        decodeSystemTitle(R.string.doctor_detail, backClickListener);

        // Falling back to an empty Bundle keeps the lookups below null-safe. The same Bundle is
        // later handed to the schedule fragment.
        Bundle bd = getIntent().getExtras() == null ? new Bundle() : getIntent().getExtras();
        DoctorInfo doctor = bd.getParcelable(DOCTOR_INFO);
        String doctorGuid = bd.getString(DOCTOR_GUID);
        // An explicit id takes priority; the parcel's id is only the fallback.
        if (TextUtils.isEmpty(doctorGuid) && doctor != null) {
            doctorGuid = doctor.getDoctor_guid();
        }
        // A re-created activity keeps its restored fragments instead of adding them again.
        if (doctor != null) {
            // The header is painted from the parcel at once and painted again when the fetch
            // succeeds.
            refreshDoctorPanel(doctor);
            if (getSupportFragmentManager().findFragmentById(R.id.content) == null) {
                getSupportFragmentManager().beginTransaction()
                        .add(R.id.content, DoctorSchedulingFragment.newInstance(bd)).commit();
            }
        }
        if (!TextUtils.isEmpty(doctorGuid)) {
            mDoctorGuid = doctorGuid;
            if (getSupportFragmentManager().findFragmentById(R.id.doctor_service_content) == null) {
                getSupportFragmentManager().beginTransaction()
                        .add(R.id.doctor_service_content, DoctorServiceFragment.newInstance(doctorGuid, this)).commit();
            }
            // addSchedule is true only when no parcel came, so the schedule is added exactly once:
            // here from the parcel, or later from the fetched doctor.
            getDoctorInfo(doctorGuid, bd, doctor == null);
        }
        // The title action needs an id, so it is shown only when one was found and
        // VersionHelper.isNetHosVersion() is true.
        if (VersionHelper.isNetHosVersion() && !TextUtils.isEmpty(mDoctorGuid)) {
            overrideTitleActionBtn(R.string.disease_apply_title, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DiseaseApplyActivity.start(DoctorDetailActivityV2.this, mDoctorGuid);
                }
            });
        }
    }

    @Override
    public void goTo(String functionId, String message) {
        // Only the telephone-consultation function id opens a screen. Any other service just shows
        // its message, and nothing happens when that message is empty.
        if (TextUtils.equals(ConstantDef.FIRST_PAGE_TYPE_DIANHUAZIXUN, functionId)) {
            TelephoneConsultationConfigs.gotoTelephoneConsultationActivity(this, mDoctorGuid, "");
        } else if (!TextUtils.isEmpty(message)) {
            showMsg(message);
        }
    }

    @Override
    public void onDoctorServiceItemLongClick(String functionId) {
        // A new presenter is made for each long press. The pressed functionId is not used, so any
        // long press asks to cancel the current user's contract with this doctor.
        CancelFamilyDoctorPresenter presenter = new CancelFamilyDoctorPresenter(this);
        presenter.attachViewToPresenter(this);
        presenter.cancelFamilyDoctor(true, AppSharedPreferencesHelper.getCurrentUid(), mDoctorGuid);
    }

    @Override
    public void onCancelFamilyDoctorFinish(SignFamilyDoctorModel model) {
        showMsg(model.getMessage());
        // The message is shown whatever the flag is; only flag 1 posts the refresh event on the
        // event bus.
        if (model.getFlag() == 1) {
            postEventBus(new RefreshFamilyDoctorStateEvent());
        }
    }

    @Override
    public void showErrorResponsePrompt(String errorMsg) {
        showMsg(errorMsg);
    }

    private void getDoctorInfo(String doctorGuid, final Bundle bd, final boolean addSchedule) {
        // Shows the loading view for the fetch; both success and failure hide it first.
        showProgress();
        new EvtarioHttpRequestUtil(this).doGetDoctorInfo(doctorGuid, AppSharedPreferencesHelper.getCurrentUserToken(),
                new HttpRequestListener() {
                    @Override
                    public void onSuccess(String result) {
                        hideProgress();
                        JSONObject data = JSONObject.parseObject(result).getJSONObject("data");
                        DoctorInfo doctor = data == null ? null
                                : JSonUtils.parseObjectWithoutException(data.toJSONString(), DoctorInfo.class);
                        // Stops once the activity is finishing, so a late reply neither touches
                        // views nor adds fragments to a closing screen.
                        if (doctor == null || isFinishing()) {
                            return;
                        }
                        refreshDoctorPanel(doctor);
                        // commitAllowingStateLoss is used because this async callback may run
                        // after the state was saved, when a plain commit would throw.
                        if (addSchedule && getSupportFragmentManager().findFragmentById(R.id.content) == null) {
                            // The fetched doctor goes into the same Bundle under the parcel key,
                            // so the fragment receives it just as it would a passed parcel.
                            bd.putParcelable(DOCTOR_INFO, doctor);
                            getSupportFragmentManager().beginTransaction()
                                    .add(R.id.content, DoctorSchedulingFragment.newInstance(bd)).commitAllowingStateLoss();
                        }
                    }

                    @Override
                    public boolean onFailure(int code, String msg) {
                        hideProgress();
                        showMsg(msg);
                        return true;
                    }
                });
    }

    /**
     * Fills the header views and shows a placeholder string when skill is empty. With no avatar
     * URL it sets the default doctor avatar directly; otherwise that default is the placeholder
     * for the round image load.
     */
    private void refreshDoctorPanel(DoctorInfo doctor) {
        ((TextView) findViewById(com.health.im.R.id.doctor_name)).setText(doctor.getDoctor_name());
        ((TextView) findViewById(com.health.im.R.id.doctor_title)).setText(doctor.getTitle());
        ((TextView) findViewById(com.health.im.R.id.department)).setText(doctor.getDepartment_name());
        ((TextView) findViewById(R.id.doctor_skill)).setText(TextUtils.isEmpty(doctor.getSkill())
                ? getString(R.string.empty_info) : doctor.getSkill());
        ImageView avatar = (ImageView) findViewById(R.id.doctor_avatar);
        if (TextUtils.isEmpty(doctor.getAvatar())) {
            avatar.setImageResource(UiUtils.getDefaultAvatarForDoctor());
        } else {
            ImageUtils.setRoundAvatar(doctor.getAvatar(), avatar, UiUtils.getDefaultAvatarForDoctor());
        }
    }

    @Override
    public void showProgress() {
        // Fragments that call the DoctorDetailView methods share this loading view with the fetch
        // above.
        showLoadingView();
    }

    @Override
    public void hideProgress() {
        dismissLoadingView();
    }
}
