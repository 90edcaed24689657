/*
 * Shows the booking form for a face consultation with one doctor and passes a filled order to the
 * confirm-order screen. initData reads the doctor guid from the intent, injects the presenter
 * through the Dagger component and attaches this view. syncData then asks the presenter for the
 * consultation info. onGetConsultationInfoFinish stores the returned model, appends the page
 * sections to the inherited adapters list and hands that list to delegateAdapter. The stored model
 * and selectedAppointTimeIndex are shared by the submit button, the time picker and the order
 * builder, and all of them depend on that callback having run.
 */
package com.health.patient.consultation.telephone;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.vlayout.layout.FixLayoutHelper;
import com.health.patient.consultation.face.FaceBasicInfoModel;
import com.health.patient.consultation.face.FaceConsultationContract;
import com.health.patient.consultation.face.FaceConsultationPresenter;
import com.health.patient.consultation.face.confirm.FaceConfirmOrderActivity;
import com.health.patient.consultation.face.detail.DaggerFaceConsultationComponent;
import com.health.patient.videodiagnosis.AppointmentTime;
import com.health.patient.videodiagnosis.appointment.VDDoctorSchedulingPopWindow;
import com.huabei.ligong.R;
import com.evtario.appbase.common.ActivityContextModule;
import com.evtario.patientbase.bean.DoctorInfo;
import com.seldafen.util.Logger;
import com.seldafen.util.ToastUtil;

import javax.inject.Inject;

public class FaceConsultationActivity extends TelephoneConsultationActivity implements FaceConsultationContract.View {

    /**
     * Package-visible because the members injector assigns it directly; it is null until initData
     * runs the component.
     */
    @Inject
    FaceConsultationPresenter faceConsultationPresenter;
    private TcReservationInfoAdapter reservationInfoAdapter;
    private FaceBasicInfoModel faceBasicInfoModel;
    /**
     * Index into the model's appointment time list, or -1 when no slot is chosen; it starts from
     * the model's default, the picker changes it, and submit checks it.
     */
    private int selectedAppointTimeIndex;
    private String doctorGuid;

    /**
     * The checks run in order, so an empty phone is reported before a missing time, and the order
     * is built only when both pass. The button is added after reservationInfoAdapter and
     * faceBasicInfoModel are set, so neither is null when it is clicked.
     */
    private View.OnClickListener submitOrderListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (TextUtils.isEmpty(reservationInfoAdapter.getAnswerPhone())) {
                ToastUtil.getInstance(FaceConsultationActivity.this).makeText(R.string.confirmation_bill_hit_phone);
            } else if (selectedAppointTimeIndex == -1) {
                ToastUtil.getInstance(FaceConsultationActivity.this).makeText(faceBasicInfoModel.getTips());
            } else {
                gotoConfirmOrderActivity();
            }
        }
    };

    @Override
    protected int getTitleResId() {
        return R.string.face_appointment;
    }

    @Override
    protected void initData() {
        // Injection has to come before attaching, because the presenter field stays empty until
        // the component fills it.
        analysisBundle();
        DaggerFaceConsultationComponent.builder()
                .activityContextModule(new ActivityContextModule(this))
                .build()
                .inject(this);
        faceConsultationPresenter.attachViewToPresenter(this);
    }

    @Override
    public void detachViewFromPresenter() {
        faceConsultationPresenter.detachViewFromPresenter();
    }

    @Override
    protected void syncData(boolean isclickRefresh) {
        // The refresh flag is ignored; every sync passes true together with the current doctor
        // guid.
        faceConsultationPresenter.getFaceConsultationInfo(true, doctorGuid);
    }

    @Override
    public void onGetConsultationInfoFinish(FaceBasicInfoModel basicInfoModel) {
        faceBasicInfoModel = basicInfoModel;
        // Sections are appended in display order: divider, doctor card, divider, reservation form,
        // images, tips, fixed submit button and placeholder. The list goes to delegateAdapter only
        // after all of them are in.
        addHigherDividerView();
        refreshAppointmentDoctorUI(basicInfoModel);
        addHigherDividerView();
        refreshReservationInfoUI(basicInfoModel);
        addImagesUI();
        addTipsUI(basicInfoModel.getPaymentDesc(),basicInfoModel.getTipsText(), basicInfoModel.getTipsMobile());
        addBottomFixedLocationButton();
        addPlaceHolderView();
        delegateAdapter.setAdapters(adapters);
    }

    private void analysisBundle() {
        Bundle bundle = getIntent().getExtras();
        if (bundle == null) {
            Logger.e(TAG, "bundle is null");
        } else {
            doctorGuid = bundle.getString("FaceConsultationActivity:doctorGuid");
        }
    }

    public void refreshAppointmentDoctorUI(FaceBasicInfoModel basicInfoModel) {
        DoctorInfoAdapter infoAdapter = new DoctorInfoAdapter(this, R.layout.telephone_consultation_doctor_view);
        infoAdapter.setDoctorInfo(getDoctorInfo(basicInfoModel));
        adapters.add(infoAdapter);
    }

    public void refreshReservationInfoUI(FaceBasicInfoModel faceBasicInfoModel) {
        String defaultDisplayTime;
        // There are three cases. A value of -1 means no source. An index inside the list selects
        // that slot. Any other value, such as 5 for a three-slot list or -2, is handled like -1,
        // so the later get calls stay in range.
        if (faceBasicInfoModel.getDefaultAppointTimeIndex() == -1) {
            selectedAppointTimeIndex = -1;
            defaultDisplayTime = getString(R.string.no_source);
        } else if (faceBasicInfoModel.getDefaultAppointTimeIndex() >= 0
                && faceBasicInfoModel.getDefaultAppointTimeIndex() < faceBasicInfoModel.getAppointTimeList().size()) {
            selectedAppointTimeIndex = faceBasicInfoModel.getDefaultAppointTimeIndex();
            defaultDisplayTime = faceBasicInfoModel.getAppointTimeList().get(faceBasicInfoModel.getDefaultAppointTimeIndex()).getDisplayTime();
        } else {
            defaultDisplayTime = getString(R.string.no_source);
            selectedAppointTimeIndex = -1;
        }
        // The phone field starts with the patient's mobile from the model and can be edited;
        // submit reads the current value back from this adapter.
        reservationInfoAdapter = new TcReservationInfoAdapter(this, faceBasicInfoModel.getConsultFee(),
                faceBasicInfoModel.getPatientMobile(), defaultDisplayTime);
        adapters.add(reservationInfoAdapter);
        reservationInfoAdapter.getAppointmentTimeOnClick(new TcReservationInfoAdapter.AppointmentTimeOnClick() {
            @Override
            public void onClick(TcReservationInfoAdapter.ViewHolder holder) {
                // The clicked row's time view is kept so that onSchedulingItemClick can write the
                // chosen slot into it.
                phoneAppointmentTime = (TextView) holder.itemView.findViewById(R.id.phone_appointment_time);
                showSchedulingView();
            }
        });
    }

    @Override
    public void addBottomFixedLocationButton() {
        // Pins the submit button to the bottom-left with no offset, apart from the scrolling
        // sections.
        FixLayoutHelper fixLayoutHelper = new FixLayoutHelper(FixLayoutHelper.BOTTOM_LEFT, 0, 0);
        SingleButtonAdapter bottomButton = new SingleButtonAdapter(this, fixLayoutHelper,
                R.layout.bottom_large_button_view, getString(com.health.im.R.string.text_submit));
        bottomButton.setOnClickListener(submitOrderListener);
        adapters.add(bottomButton);
    }

    private DoctorInfo getDoctorInfo(FaceBasicInfoModel model) {
        DoctorInfo doctorInfo = new DoctorInfo();
        // The guid comes from the launching intent; the remaining doctor fields come from the
        // model.
        doctorInfo.setDoctor_guid(doctorGuid);
        doctorInfo.setAvatar(model.getAvatar());
        doctorInfo.setDoctor_name(model.getDoctorName());
        doctorInfo.setTitle(model.getTitle());
        doctorInfo.setDepartment_name(model.getDepartmentName());
        doctorInfo.setHospital_name(model.getHospitalName());
        return doctorInfo;
    }

    /**
     * 跳转到确认订单页面
     */
    @Override
    public void gotoConfirmOrderActivity() {
        // The edited phone is written back into the model first, so the order below and any later
        // read of the model see the number the user typed.
        faceBasicInfoModel.setPatientMobile(reservationInfoAdapter.getAnswerPhone());
        TelephoneConsultationOrder order = new TelephoneConsultationOrder();
        order.setCost(reservationInfoAdapter.getCost());
        order.setDescription(reservationInfoAdapter.getDescription());
        order.setImageList(imagesAdapter.getUserSelectPictures());
        order.setAnswerPhone(faceBasicInfoModel.getPatientMobile());
        // The submit listener calls this only when selectedAppointTimeIndex is not -1. With index
        // 2, the order gets the third slot's schedule id and display time.
        order.setScheduleId(faceBasicInfoModel.getAppointTimeList().get(selectedAppointTimeIndex).getScheduleId());
        order.setDisplayTime(faceBasicInfoModel.getAppointTimeList().get(selectedAppointTimeIndex).getDisplayTime());
        TelephoneConsultationOrder.Doctor doctor = new TelephoneConsultationOrder.Doctor();
        doctor.setId(doctorGuid);
        doctor.setAvatar(faceBasicInfoModel.getAvatar());
        doctor.setName(faceBasicInfoModel.getDoctorName());
        doctor.setJobTitle(faceBasicInfoModel.getTitle());
        doctor.setDepartmentName(faceBasicInfoModel.getDepartmentName());
        doctor.setHospitalName(faceBasicInfoModel.getHospitalName());
        order.setDoctor(doctor);
        FaceConfirmOrderActivity.start(this, order);
    }

    @Override
    public void showSchedulingView() {
        // The popup is created once and then reused; its data and listener are set again on every
        // show, so it reflects the current model.
        if(schedulingPopupWindow==null){
            schedulingPopupWindow = new VDDoctorSchedulingPopWindow(this);
        }
        schedulingPopupWindow.setNewData(faceBasicInfoModel.getAppointTimeList());
        schedulingPopupWindow.setSchedulingPopWindowListener(this);
        schedulingPopupWindow.showAtLocation((View) getWindow().getDecorView().findViewById(android.R.id.content), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    @Override
    public void onSchedulingItemClick(AppointmentTime schedule) {
        phoneAppointmentTime.setText(schedule.getDisplayTime());
        // indexOf compares with equals; a schedule that is not in the list gives -1, and the next
        // submit then shows the missing-time message.
        selectedAppointTimeIndex = faceBasicInfoModel.getAppointTimeList().indexOf(schedule);

    }
}
