/*
 * Loads the consultation info through an injected presenter and builds the page as a stack of
 * DelegateAdapter sections in one RecyclerView. initData injects the presenter and attaches the
 * view; syncData asks for the doctor's info; onGetConsultationInfoFinish then appends the sections
 * and hands the list over. The chosen time slot is tracked as an index into the model's
 * appointment list, and the picked pictures live in the images section. Submit collects the slot,
 * the pictures, the phone and the description into an order. Picture picking and preview run in
 * other activities, and picks come back through onActivityResult.
 */
package com.health.patient.consultation.telephone;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.FixLayoutHelper;
import com.health.patient.consultation.telephone.confirm.TCConfirmOrderActivity;
import com.health.patient.videodiagnosis.AppointmentTime;
import com.health.patient.videodiagnosis.appointment.VDDoctorSchedulingPopWindow;
import com.health.patient.videodiagnosis.common.AbsPatientParentActivity;
import com.huabei.ligong.R;
import com.multi_image_selector.ImagePickerSelection;
import com.multi_image_selector.MultiImageSelectorActivity;
import com.evtario.appbase.common.ActivityContextModule;
import com.evtario.appbase.common.CommonDividerViewAdapter;
import com.evtario.patientbase.bean.DoctorInfo;
import com.seldafen.util.Logger;
import com.seldafen.util.ToastUtil;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import javax.inject.Inject;

/**
 * Telephone consultation with a doctor: the doctor, the consultation fee, answer phone, time slot,
 * problem description and pictures; submit opens the confirm screen. The face and image-text
 * screens reuse its sections.
 */
public class TelephoneConsultationActivity extends AbsPatientParentActivity implements
        TelephoneConsultationContract.View, AddImagesAdapter.PicturePickHelper,
        VDDoctorSchedulingPopWindow.SchedulingPopWindowListener {
    /**
     * Intent extra key, read back in initData.
     */
    private static final String EXTRA_DOCTOR_GUID = "TelephoneConsultationActivity:doctorGuid";
    /**
     * Matched in onActivityResult to tell the picker's result apart from any other.
     */
    private static final int REQUEST_CODE_PICK_PICTURES = 20001;

    @Inject
    TelephoneConsultationPresenter telephoneConsultationPresenter;

    protected final List<DelegateAdapter.Adapter> adapters = new LinkedList<>();
    protected DelegateAdapter delegateAdapter;
    protected AddImagesAdapter imagesAdapter;
    protected TextView phoneAppointmentTime;
    protected VDDoctorSchedulingPopWindow schedulingPopupWindow;

    private RecyclerView recyclerView;
    private TcBasicInfoModel basicInfoModel;
    private TcReservationInfoAdapter reservationInfoAdapter;
    /**
     * Index into basicInfoModel's appointment list; -1 means no slot, which blocks submit.
     */
    private int selectedAppointTimeIndex = -1;
    private String doctorGuid;

    /**
     * The checks run in order: a blank answer phone first, then a missing slot, whose toast shows
     * the tips text from the model. The order is built only when both checks pass.
     */
    private View.OnClickListener submitOrderListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (TextUtils.isEmpty(reservationInfoAdapter.getAnswerPhone())) {
                ToastUtil.getInstance(TelephoneConsultationActivity.this).makeText(R.string.confirmation_bill_hit_phone);
            } else if (selectedAppointTimeIndex == -1) {
                ToastUtil.getInstance(TelephoneConsultationActivity.this).makeText(basicInfoModel.getTips());
            } else {
                gotoConfirmOrderActivity();
            }
        }
    };

    /**
     * The guid travels as an extra, and the presenter receives it later through syncData.
     */
    public static void start(Context context, String doctorGuid) {
        Intent intent = new Intent(context, TelephoneConsultationActivity.class);
        intent.putExtra(EXTRA_DOCTOR_GUID, doctorGuid);
        context.startActivity(intent);
    }

    @Override
    protected int getMainLayoutResId() {
        return R.layout.activity_consultation;
    }

    @Override
    protected void initView() {
        super.initView();
        recyclerView = (RecyclerView) findViewById(com.health.im.R.id.main_view);
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        // The true flag shares item types across sections rather than making them unique per
        // section; the sections here return a layout id as their type.
        delegateAdapter = new DelegateAdapter(layoutManager, true);
        recyclerView.setAdapter(delegateAdapter);
    }

    @Override
    protected View getContentView() {
        return recyclerView;
    }

    @Override
    protected int getTitleResId() {
        return R.string.telephone_consultation;
    }

    @Override
    protected void initData() {
        doctorGuid = getIntent().getStringExtra(EXTRA_DOCTOR_GUID);
        // Injection has to come before the attach below, because telephoneConsultationPresenter is
        // null until then.
        DaggerTelephoneConsultationComponent.builder()
                .activityContextModule(new ActivityContextModule(this))
                .build()
                .inject(this);
        telephoneConsultationPresenter.attachViewToPresenter(this);
    }

    @Override
    protected void syncData(boolean showProgress) {
        // Passes the guid read in initData, so this call has to come after initData.
        telephoneConsultationPresenter.getTelephoneConsultationInfo(showProgress, doctorGuid);
    }

    @Override
    public void detachViewFromPresenter() {
        telephoneConsultationPresenter.detachViewFromPresenter();
    }

    /**
     * Empties both the section list and the DelegateAdapter, so a later finish callback builds a
     * fresh set instead of appending a second one after the old sections.
     */
    @Override
    public void clear() {
        adapters.clear();
        delegateAdapter.clear();
        delegateAdapter.notifyDataSetChanged();
    }

    @Override
    public void onGetConsultationInfoFinish(TcBasicInfoModel model) {
        // Kept in a field because submit, the slot popup and order building read it later.
        basicInfoModel = model;
        addHigherDividerView();
        DoctorInfoAdapter infoAdapter = new DoctorInfoAdapter(this, R.layout.telephone_consultation_doctor_view);
        infoAdapter.setDoctorInfo(getDoctorInfo(model));
        adapters.add(infoAdapter);
        addHigherDividerView();
        refreshReservationInfoUI(model);
        addImagesUI();
        addTipsUI(model.getPayment_desc(), model.getTipsText(), model.getTipsMobile());
        // The add calls set the order on screen. The fixed button sits outside the scroll flow,
        // which leaves the placeholder as the last scrolling item.
        addBottomFixedLocationButton();
        addPlaceHolderView();
        // Sections reach the list only here, in one call after all of them are added.
        delegateAdapter.setAdapters(adapters);
    }

    /**
     * Sets the starting slot, builds the section with fee, phone and slot text, and wires the time
     * row to open the slot popup.
     */
    private void refreshReservationInfoUI(TcBasicInfoModel model) {
        List<AppointmentTime> times = model.getAppointTimeList();
        int index = model.getDefaultAppointTimeIndex();
        String displayTime;
        // The default index is used only if it falls inside the list. Example: 3 slots with index
        // 3, or a null list, give -1 and the no-source text.
        if (times != null && index >= 0 && index < times.size()) {
            selectedAppointTimeIndex = index;
            displayTime = times.get(index).getDisplayTime();
        } else {
            selectedAppointTimeIndex = -1;
            displayTime = getString(R.string.no_source);
        }
        reservationInfoAdapter = new TcReservationInfoAdapter(this, model.getConsult_fee(), model.getPatient_mobile(), displayTime);
        reservationInfoAdapter.getAppointmentTimeOnClick(new TcReservationInfoAdapter.AppointmentTimeOnClick() {
            @Override
            public void onClick(TcReservationInfoAdapter.ViewHolder holder) {
                // The tapped row's time view is kept so onSchedulingItemClick can write the new
                // choice into it.
                phoneAppointmentTime = (TextView) holder.itemView.findViewById(R.id.phone_appointment_time);
                showSchedulingView();
            }
        });
        adapters.add(reservationInfoAdapter);
    }

    private DoctorInfo getDoctorInfo(TcBasicInfoModel model) {
        DoctorInfo doctorInfo = new DoctorInfo();
        doctorInfo.setDoctor_guid(doctorGuid);
        doctorInfo.setAvatar(model.getAvatar());
        doctorInfo.setDoctor_name(model.getDoctor_name());
        doctorInfo.setTitle(model.getTitle());
        doctorInfo.setDepartment_name(model.getDepartment_name());
        doctorInfo.setHospital_name(model.getHospital_name());
        return doctorInfo;
    }

    /**
     * A 10dp divider section, added above and below the doctor section.
     */
    public void addHigherDividerView() {
        adapters.add(new CommonDividerViewAdapter.Builder(this)
                .setHeight(getResources().getDimensionPixelOffset(R.dimen.dimen_dp_10))
                .build());
    }

    /**
     * Blank space under the last section, so the fixed bottom button does not cover it.
     */
    public void addPlaceHolderView() {
        adapters.add(new CommonDividerViewAdapter.Builder(this)
                .setHeight(getResources().getDimensionPixelOffset(R.dimen.dimen_dp_50))
                .setShowUpperLineView(false)
                .setShowLowerLineView(false)
                .build());
    }

    /**
     * Kept in a field because order building and the picker result both need this same adapter
     * instance.
     */
    public void addImagesUI() {
        imagesAdapter = new AddImagesAdapter(this);
        imagesAdapter.setPicturePickHelper(this);
        adapters.add(imagesAdapter);
    }

    public void addTipsUI(String paymentDesc, String tipsText, String tipsMobile) {
        adapters.add(new TCTipsAdapter(this, paymentDesc, tipsText, tipsMobile));
    }

    public void addBottomFixedLocationButton() {
        // Pinned to the bottom-left corner with no offset.
        FixLayoutHelper fixLayoutHelper = new FixLayoutHelper(FixLayoutHelper.BOTTOM_LEFT, 0, 0);
        SingleButtonAdapter bottomButton = new SingleButtonAdapter(this, fixLayoutHelper,
                R.layout.bottom_large_button_view, getString(com.health.im.R.string.text_submit));
        bottomButton.setOnClickListener(submitOrderListener);
        adapters.add(bottomButton);
    }

    public void gotoConfirmOrderActivity() {
        // The typed phone is written onto the model first, so the answerPhone set below is that
        // typed value.
        basicInfoModel.setPatient_mobile(reservationInfoAdapter.getAnswerPhone());
        TelephoneConsultationOrder order = new TelephoneConsultationOrder();
        order.setCost(reservationInfoAdapter.getCost());
        order.setDescription(reservationInfoAdapter.getDescription());
        order.setImageList(imagesAdapter.getUserSelectPictures());
        order.setAnswerPhone(basicInfoModel.getPatient_mobile());
        // Reads the slot at selectedAppointTimeIndex; the submit listener calls here only once
        // that index is not -1.
        order.setScheduleId(basicInfoModel.getAppointTimeList().get(selectedAppointTimeIndex).getScheduleId());
        order.setDisplayTime(basicInfoModel.getAppointTimeList().get(selectedAppointTimeIndex).getDisplayTime());
        TelephoneConsultationOrder.Doctor doctor = new TelephoneConsultationOrder.Doctor();
        doctor.setId(doctorGuid);
        doctor.setAvatar(basicInfoModel.getAvatar());
        doctor.setName(basicInfoModel.getDoctor_name());
        doctor.setJobTitle(basicInfoModel.getTitle());
        doctor.setDepartmentName(basicInfoModel.getDepartment_name());
        doctor.setHospitalName(basicInfoModel.getHospital_name());
        order.setDoctor(doctor);
        TCConfirmOrderActivity.start(this, order);
    }

    public void showSchedulingView() {
        // The popup is made once and reused. Its data and listener are reset on each show, so the
        // slots of a reloaded model appear.
        if (schedulingPopupWindow == null) {
            schedulingPopupWindow = new VDDoctorSchedulingPopWindow(this);
        }
        schedulingPopupWindow.setNewData(basicInfoModel.getAppointTimeList());
        schedulingPopupWindow.setSchedulingPopWindowListener(this);
        // Anchored to the window's content view, centered at the bottom.
        schedulingPopupWindow.showAtLocation((View) getWindow().getDecorView().findViewById(android.R.id.content),
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    @Override
    public void onSchedulingItemClick(AppointmentTime schedule) {
        phoneAppointmentTime.setText(schedule.getDisplayTime());
        // indexOf matches by equals; a slot not found in the current list gives -1, and submit
        // then asks for a slot again.
        selectedAppointTimeIndex = basicInfoModel.getAppointTimeList().indexOf(schedule);
    }

    @Override
    public void openMultiImageSelectorActivity(int currentSelectCount) {
        Intent intent = new Intent(this, MultiImageSelectorActivity.class);
        intent.putExtra("show_camera", true);
        // The picker is asked only for the room that remains. Example: a cap of 9 with 4 pictures
        // held gives max_select_count 5.
        intent.putExtra("max_select_count", imagesAdapter.maxSelectCount - currentSelectCount);
        intent.putExtra("select_count_mode", 1);
        startActivityForResult(intent, REQUEST_CODE_PICK_PICTURES);
    }

    @Override
    public void previewPicture(int position, List<String> images) {
        // An implicit intent limited to this app's package, so only a preview screen inside the
        // app can take it.
        Intent intent = new Intent(Intent.ACTION_SEND_MULTIPLE);
        // Copied into an ArrayList so the Serializable overload of putExtra can carry it.
        intent.putExtra("all_source", new ArrayList<>(images));
        intent.putExtra("preview_index", position);
        intent.putExtra("hide_check_button", true);
        intent.setPackage(getPackageName());
        // If no activity handles the intent, the failure is logged and the tap does nothing.
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException error) {
            Logger.e(TAG, "previewPicture failed: " + error.getMessage());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful picker result is handled; every other result is ignored.
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_PICK_PICTURES) {
            // The picks come from the ImagePickerSelection singleton, not from the intent data,
            // and they are read before discard is called on it.
            imagesAdapter.addSDCardPathImages(ImagePickerSelection.getInstance().getList());
            ImagePickerSelection.getInstance().discard();
        }
    }
}
