/*
 * Video-diagnosis booking screen: it shows a doctor, a chosen time slot, the price and the person
 * to be treated. It then hands the collected `VDAppointmentData` to the condition-entry screen.
 * `initData` injects and attaches the presenter, and `syncData` asks it to load data for the
 * doctor GUID and time from the Intent. The presenter answers through the `refresh*` callbacks and
 * `onDataLoaded`; each callback fills both the views and `vdAppointmentData`. The user changes the
 * time through a bottom popup and the person through `RegistrationPeopleActivity`, whose choice
 * arrives as a `SelectPersonEvent`. A `VideoDiagnosisEvent` either reloads the data and reopens
 * the time picker, or closes the screen.
 */
package com.health.patient.videodiagnosis.appointment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.health.patient.doctorinfo.DoctorInfoActivity;
import com.health.patient.registrationpeople.RegistrationPeopleActivity;
import com.health.patient.videodiagnosis.AppointmentTime;
import com.health.patient.videodiagnosis.VideoDiagnosisEvent;
import com.health.patient.videodiagnosis.appointment.condition.FillInConditionActivity;
import com.health.patient.videodiagnosis.common.AbsPatientParentActivity;
import com.health.patient.videodiagnosis.schedule.VDDoctorInfo;
import com.huabei.ligong.R;
import com.seldavio.utils.ImageUtils;
import com.evtario.appbase.common.ActivityContextModule;
import com.evtario.patientbase.bean.Person;
import com.evtario.patientbase.event.SelectPersonEvent;
import com.seldafen.util.Logger;
import com.seldafen.util.StringUtil;
import com.seldafen.util.ToastUtil;
import com.seldafen.util.UiUtils;

import java.util.List;

import javax.inject.Inject;

/**
 * 视频诊疗的预约界面
 */
public class VDAppointmentActivity extends AbsPatientParentActivity implements
        VDAppointmentInfoContract.View, VDDoctorSchedulingPopWindow.SchedulingPopWindowListener {

    private final String TAG = getClass().getSimpleName();

    /**
     * Extra keys written by `start` and read back in `initData`.
     */
    private static final String INTENT_PARAMS_DOCTOR_GUID = "doctor_guid";
    private static final String INTENT_PARAMS_APPOINTMENT_TIME = "appointment_time";

    @BindView(com.seldafen.R.id.content_layout)
    View contentView;

    @BindView(com.health.im.R.id.avatar)
    ImageView avatar;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.job_title)
    TextView jobTitle;
    @BindView(com.health.im.R.id.department)
    TextView department;
    @BindView(R.id.hospital_name)
    TextView hospitalName;
    @BindView(R.id.doctor_right_info_ll)
    LinearLayout doctorRightInfoLl;
    @BindView(R.id.right_arrow_iv)
    ImageView rightArrowIv;

    @BindView(R.id.vd_appointment_time)
    TextView appointmentTimeView;
    @BindView(R.id.vd_appointment_price_amount)
    TextView priceAmountView;
    @BindView(R.id.vd_appointment_price_unit)
    TextView priceUnitView;

    @BindView(R.id.treat_people_info)
    TextView treatPeopleInfoTv;
    @BindView(R.id.video_diagnosis_appointment_time_ll)
    LinearLayout videoDiagnosisAppointmentTimeLl;
    @BindView(R.id.select_treat_people)
    RelativeLayout selectTreatPeople;

    /**
     * Set by `refreshAppointmentTime`. It feeds the popup and is used to find the index of a
     * picked slot.
     */
    private List<AppointmentTime> appointTimeList;// 医生的号源

    /**
     * Shown as a toast when Next is pressed with no slot selected.
     */
    private String emptySourceTips;// 无号源，下一步的提示

    /*
     * INTENT_PARAMS_DOCTOR_GUID, not null
     */
    private String doctorGuid;

    /*
     * INTENT_PARAMS_APPOINTMENT_TIME, may be empty
     */
    private String appointmentTime;

    /*
     * appointment data, passed to the next Activity
     */
    private VDAppointmentData vdAppointmentData;

    @Inject
    VDAppointmentInfoPresenter appointmentInfoPresenter;

    /**
     * A value of -1 means no slot is selected, and `onNextBtnClick` stops at the first check.
     */
    private int selectedAppointTimeIndex;// 选择医生排班的序号

    private VDDoctorSchedulingPopWindow schedulingPopupWindow;

    /**
     * Set only by a reselect-time event. While it is true, `refreshTreatPeople` ignores the
     * reloaded person and `onDataLoaded` reopens the time popup, then clears the flag.
     */
    private boolean isReselectTime = false;// 判断是不是重新选择医生的号源时间（暂时记录）

    @Override
    protected int getMainLayoutResId() {
        return R.layout.activity_video_diagnosis_appintment;
    }

    @Override
    protected int getTitleResId() {
        return R.string.title_schedule_info;
    }

    @Override
    protected void initView() {
        super.initView();
        // Hidden at start; `getContentView` hands this view to the parent class.
        contentView.setVisibility(View.GONE);
    }

    @Override
    protected void initData() {
        // Created before the presenter is attached, so every `refresh*` callback has an object to
        // write into.
        vdAppointmentData = new VDAppointmentData();

        DaggerVDAppointmentComponent.builder()
                .activityContextModule(new ActivityContextModule(this))
                .build()
                .inject(this);
        // Must happen before `syncData`, since the presenter reports back to this view.
        appointmentInfoPresenter.attachViewToPresenter(this);

        Intent intent = getIntent();
        doctorGuid = intent.getStringExtra(INTENT_PARAMS_DOCTOR_GUID);
        // Missing extras become "", so later `isEmpty` checks and the presenter call never see
        // null.
        if (TextUtils.isEmpty(doctorGuid)) {
            doctorGuid = "";
        }
        appointmentTime = intent.getStringExtra(INTENT_PARAMS_APPOINTMENT_TIME);
        if (TextUtils.isEmpty(appointmentTime)) {
            appointmentTime = "";
        }
    }

    @Override
    protected void syncData(boolean needShowProgress) {
        // Results come back asynchronously through the `refresh*` callbacks and end with
        // `onDataLoaded`.
        appointmentInfoPresenter.getAppointmentInfo(true, doctorGuid, appointmentTime);
    }

    @Override
    protected View getContentView() {
        return contentView;
    }

    @Override
    public void detachViewFromPresenter() {
        appointmentInfoPresenter.detachViewFromPresenter();
    }

    @Override
    public void refreshDoctorInfo(VDDoctorInfo doctorInfo) {
        // The doctor info is stored for the next screen before any view is filled.
        vdAppointmentData.setDoctorInfo(doctorInfo);

        setDoctorAvatar(doctorInfo.getAvatar());

        name.setText(TextUtils.isEmpty(doctorInfo.getDoctor_name()) ? "" : doctorInfo.getDoctor_name());
        jobTitle.setText(TextUtils.isEmpty(doctorInfo.getTitle()) ? "" : doctorInfo.getTitle());
        department.setText(TextUtils.isEmpty(doctorInfo.getDepartment_name()) ? "" : doctorInfo.getDepartment_name());
        hospitalName.setText(TextUtils.isEmpty(doctorInfo.getHospital_name()) ? "" : doctorInfo.getHospital_name());

        // Shows the arrow and hides the right-hand info block of the doctor row.
        rightArrowIv.setVisibility(View.VISIBLE);
        doctorRightInfoLl.setVisibility(View.GONE);

        // The GUID from the server replaces the Intent value. `onDoctorInfoClick` and any later
        // `syncData` then use it.
        doctorGuid = doctorInfo.getDoctor_guid();
    }

    /**
     * An empty URL shows the default doctor avatar at once; otherwise the default is passed along
     * with the URL to the image loader.
     */
    private void setDoctorAvatar(String strUrl) {
        if (TextUtils.isEmpty(strUrl)) {
            avatar.setImageResource(UiUtils.getDefaultAvatarForDoctor());
        } else {
            ImageUtils.setRoundAvatar(strUrl, avatar, UiUtils.getDefaultAvatarForDoctor());
        }
    }

    @Override
    public void refreshAppointmentTime(int defaultAppointTimeIndex, List<AppointmentTime> appointmentTimeList) {
        appointTimeList = appointmentTimeList;

        String timeStr;

        // There are three cases. An index of -1 means "no source". An in-range index selects that
        // slot, so index 1 with 3 slots shows the second slot's time and stores it. Any other
        // index, such as 5 with 3 slots, is treated like -1.
        if (-1 == defaultAppointTimeIndex) {
            selectedAppointTimeIndex = -1;
            timeStr = getString(R.string.no_source);
        } else if (defaultAppointTimeIndex >= 0 && defaultAppointTimeIndex < appointmentTimeList.size()) {
            selectedAppointTimeIndex = defaultAppointTimeIndex;
            timeStr = appointmentTimeList.get(defaultAppointTimeIndex).getDisplayTime();
            vdAppointmentData.setAppointmentTime(appointmentTimeList.get(defaultAppointTimeIndex));
        } else {
            timeStr = getString(R.string.no_source);
            selectedAppointTimeIndex = -1;
        }

        appointmentTimeView.setText(timeStr);
    }

    @Override
    public void refreshPrice(String priceAmount, String priceUnit) {
        priceAmountView.setText(TextUtils.isEmpty(priceAmount) ? "" : priceAmount);
        priceUnitView.setText(TextUtils.isEmpty(priceUnit) ? "" : priceUnit);

        vdAppointmentData.setPriceAmount(priceAmount);
        vdAppointmentData.setPriceUnit(priceUnit);
    }

    @Override
    public void refreshTips(String tips) {
        emptySourceTips = tips;
    }

    @Override
    public void refreshTreatPeople(TreatPeopleInfo treatPeopleInfo) {
        // During a reselect-time reload, the person already chosen on this screen is kept instead
        // of being replaced by the server's default.
        if (!isReselectTime) {
            if (null != treatPeopleInfo) {
                String relationStr = "";
                // The relation comes in as a numeric string. For "2" the text becomes
                // `Person.getRelationStr(this, 2)`. A null or non-numeric value throws, the error
                // is logged, and the relation becomes "".
                String relation = treatPeopleInfo.getRelation();
                try {
                    relationStr = treatPeopleInfo.convertRelationToString(Integer.valueOf(relation), this);
                } catch (Exception e) {
                    Logger.e(TAG, "convertRelationToString: " + e.getMessage());
                }
                treatPeopleInfo.setRelation(relationStr);
            }
            // A null person is stored as is, and `refreshTreatPeopleUI` then shows the select tip.
            vdAppointmentData.setTreatPeopleInfo(treatPeopleInfo);
            refreshTreatPeopleUI();
        }
    }

    @Override
    public void onDataLoaded() {
        // Runs once after a reselect-time reload, so the user lands straight in the time picker
        // with the fresh slots.
        if (isReselectTime) {
            isReselectTime = false;
            showSchedulingView();
        }
    }

    @OnClick(R.id.video_diagnosis_doctor_info_ll)
    public void onDoctorInfoClick() {
        // With no GUID the tap only logs and nothing opens.
        if (TextUtils.isEmpty(doctorGuid)) {
            Logger.e(TAG, "doctorGuid is empty!");
        } else {
            Intent intent = new Intent(this, DoctorInfoActivity.class);
            intent.putExtra("doctor_id", doctorGuid);
            startActivity(intent);
        }
    }

    @OnClick(R.id.video_diagnosis_appointment_time_ll)
    public void onAppointmentTimeClick() {
        showSchedulingView();
    }

    /**
     * 显示选择预约时间的界面
     */
    private void showSchedulingView() {
        // The popup is created once and reused. Data and listener are set again on every show, so
        // it always reflects the latest `appointTimeList`.
        if (null == schedulingPopupWindow) {
            schedulingPopupWindow = new VDDoctorSchedulingPopWindow(this);
        }

        schedulingPopupWindow.setNewData(appointTimeList);
        schedulingPopupWindow.setSchedulingPopWindowListener(this);

        schedulingPopupWindow.showAtLocation(getWindow().getDecorView()
                .<View>findViewById(android.R.id.content), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * 选择排班，获取其下标
     *
     * @param appointmentTime
     */
    @Override
    public void onSchedulingItemClick(AppointmentTime appointmentTime) {
        // Updates the view and the data right away. The index is found with `indexOf`, so a slot
        // that is not in `appointTimeList` gives -1 and blocks Next.
        appointmentTimeView.setText(appointmentTime.getDisplayTime());
        vdAppointmentData.setAppointmentTime(appointmentTime);
        // 重新选中的排班号源
        selectedAppointTimeIndex = appointTimeList.indexOf(appointmentTime);
    }

    @OnClick(R.id.select_treat_people)
    public void onSelectTreatPeopleClick() {
        // Passes the current person's ID, or "" if there is none, inside a `Person` to the picker
        // screen.
        String personId = "";
        if (null != vdAppointmentData.getTreatPeopleInfo()) {
            personId = vdAppointmentData.getTreatPeopleInfo().getPerson_id();
        }
        Person person = new Person();
        person.setId(personId);

        Bundle bd = new Bundle();
        bd.putInt("type", 4);
        bd.putParcelable("registerCard_info", person);
        startActivityBase(RegistrationPeopleActivity.class, bd);
    }

    @OnClick(R.id.next_btn)
    public void onNextBtnClick() {
        TreatPeopleInfo treatPeopleInfo = vdAppointmentData.getTreatPeopleInfo();
        // The time slot is checked before the person, so with neither chosen only the empty-source
        // tip is shown.
        if (-1 >= selectedAppointTimeIndex) {
            ToastUtil.getInstance(this).makeText(emptySourceTips);
        } else if (null == treatPeopleInfo || TextUtils.isEmpty(treatPeopleInfo.getPerson_id())) {
            ToastUtil.getInstance(this).makeText(getString(R.string.please_choose_treat_people));
        } else {

            // Reached only when a slot index is 0 or more and a person with a non-empty ID is set.
            FillInConditionActivity.start(this, vdAppointmentData);
        }
    }

    /**
     * 显选中"诊疗人"
     *
     * @param person 选中的就诊人信息
     */
    private void refreshTreatPeopleUI(Person person) {
        // A person object is created if none exists. A null `person` then resets its fields to "",
        // so the UI falls back to the select tip.
        TreatPeopleInfo treatPeopleInfo = vdAppointmentData.getTreatPeopleInfo();

        if (null == treatPeopleInfo) {
            treatPeopleInfo = new TreatPeopleInfo();
            vdAppointmentData.setTreatPeopleInfo(treatPeopleInfo);
        }
        treatPeopleInfo.setData(person, this);

        refreshTreatPeopleUI();
    }

    private void refreshTreatPeopleUI() {
        TreatPeopleInfo treatPeopleInfo = vdAppointmentData.getTreatPeopleInfo();
        // An empty ID counts as "no person", even if a `TreatPeopleInfo` object exists.
        if (null == treatPeopleInfo || TextUtils.isEmpty(treatPeopleInfo.getPerson_id())) {
            treatPeopleInfoTv.setText(getString(R.string.tip_info_select_visit));
        } else {
            StringBuilder builder = new StringBuilder();
            if (!StringUtil.isEmpty(treatPeopleInfo.getName())) {
                builder.append(treatPeopleInfo.getName());
            }
            // Trace of the separators: name "A" with phone "B" gives "A" + two spaces, then two
            // more before "B", four in all. Name only gives "A" plus two trailing spaces. Phone
            // only gives just "B".
            if (builder.length() > 0) builder.append("  ");
            if (!StringUtil.isEmpty(treatPeopleInfo.getTelephone())) {
                if (builder.length() > 0) builder.append("  ");
                builder.append(treatPeopleInfo.getTelephone());
            }
            treatPeopleInfoTv.setText(builder.toString());
        }
    }

    /**
     * Launch helper; `appointmentTime` may be empty, and `initData` turns null into "".
     */
    public static void start(Context context, String doctorGuid, String appointmentTime) {
        Intent intent = new Intent(context, VDAppointmentActivity.class);
        intent.putExtra(INTENT_PARAMS_DOCTOR_GUID, doctorGuid);
        intent.putExtra(INTENT_PARAMS_APPOINTMENT_TIME, appointmentTime);
        context.startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        // The popup is dismissed only if it is showing, and the reference is always dropped.
        super.onDestroy();
        if (null != schedulingPopupWindow && schedulingPopupWindow.isShowing()) {
            schedulingPopupWindow.dismiss();
        }
        schedulingPopupWindow = null;
    }

    @Override
    public void onEventMainThread(Object o) {
        // A selected person replaces the current one. Events this screen does not handle go to the
        // parent class.
        if (o instanceof SelectPersonEvent) {
            refreshTreatPeopleUI(((SelectPersonEvent) o).mPerson);
        } else if (o instanceof VideoDiagnosisEvent) {
            handleVideoDiagnosisEvent((VideoDiagnosisEvent) o);
        } else {
            super.onEventMainThread(o);
        }
    }

    private void handleVideoDiagnosisEvent(VideoDiagnosisEvent event) {
        // A reselect-time event reloads the data and sets the flag that reopens the picker in
        // `onDataLoaded`. A reselect-doctor or close-process event ends this screen.
        if (event.isReselectAppointmentTime()) {// 重新选择医生时间
            isReselectTime = true;
            syncData(true);// 重新加载数据
        } else if (event.isReselectDoctor() || event.isCloseVDProcess()) {// 关闭当前界面
            finish();
        }
    }
}
