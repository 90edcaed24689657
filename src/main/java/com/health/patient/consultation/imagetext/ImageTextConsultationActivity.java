/*
 * Screen for booking an image-and-text consultation with one doctor, built on the telephone
 * consultation screen. initData reads the doctor id from the intent, injects the presenters and
 * attaches this view, and syncData then asks the presenter for the consultation info. When the
 * info arrives, onGetConsultationInfoFinish stacks the doctor card, reservation form, picture
 * grid, tips and fixed submit button into the shared adapter list. Submitting needs an answer
 * phone; it then builds a TelephoneConsultationOrder from the form, the chosen pictures and the
 * loaded model, and opens the confirm screen. Picture picking and preview both return through
 * request code 20001, after which picked paths are read from the shared ImagePickerSelection.
 */
package com.health.patient.consultation.imagetext;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.vlayout.layout.FixLayoutHelper;
import com.health.patient.consultation.face.FaceBasicInfoModel;
import com.health.patient.consultation.face.confirm.ImageTextConfirmOrderActivity;
import com.health.patient.consultation.telephone.DoctorInfoAdapter;
import com.health.patient.consultation.telephone.SingleButtonAdapter;
import com.health.patient.consultation.telephone.TelephoneConsultationActivity;
import com.health.patient.consultation.telephone.TelephoneConsultationOrder;
import com.huabei.ligong.R;
import com.multi_image_selector.ImagePickerSelection;
import com.multi_image_selector.MultiImageSelectorActivity;
import com.evtario.appbase.common.ActivityContextModule;
import com.evtario.patientbase.bean.DoctorInfo;
import com.seldafen.util.Logger;
import com.seldafen.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class ImageTextConsultationActivity extends TelephoneConsultationActivity implements ImageTextConsultationContract.View {

    /**
     * Filled by the component in initData and null until then, so syncData and
     * detachViewFromPresenter depend on initData having run first.
     */
    @Inject
    ImageTextConsultationPresenter imageTextConsultationPresenter;

    /**
     * Created anew each time addImagesUI runs. The submit path reads the chosen pictures from it,
     * and onActivityResult adds picked ones to it.
     */
    public AddPicturesAdapter imagesAdapter;

    private ImageTextReservationInfoAdapter reservationInfoAdapter;

    /**
     * Taken from the intent's doctorGuid extra. It stays null when the intent has no extras, and
     * the presenter then only logs and sends no request.
     */
    private String doctorGuid;

    /**
     * Last model delivered by the presenter. It is non-null by the time the submit button exists,
     * because that button is only added after this field is assigned.
     */
    private FaceBasicInfoModel faceBasicInfoModel;

    @Override
    protected int getTitleResId() {
        return R.string.imagetext_appointment;
    }

    @Override
    protected void initData() {
        analysisBundle();
        DaggerImageTextConsultationComponent.builder()
                .activityContextModule(new ActivityContextModule(this))
                .build()
                .inject(this);
        // Attach only after inject has set the field; otherwise this line would throw a
        // NullPointerException.
        imageTextConsultationPresenter.attachViewToPresenter(this);
    }

    @Override
    public void detachViewFromPresenter() {
        imageTextConsultationPresenter.detachViewFromPresenter();
    }

    @Override
    protected void syncData(boolean showProgress) {
        // Loads the info for the doctor named in the intent. An empty id stops inside the
        // presenter without a request.
        imageTextConsultationPresenter.getImageTextConsultationInfo(true, doctorGuid);
    }

    @Override
    public void onGetConsultationInfoFinish(FaceBasicInfoModel data) {
        this.faceBasicInfoModel = data;

        addHigherDividerView();
        refreshAppointmentDoctorUI(data);

        addHigherDividerView();
        refreshReservationInfoUI(data);

        addImagesUI();

        addTipsUI(data.getPaymentDesc(), data.getTipsText(), data.getTipsMobile());

        addBottomFixedLocationButton();

        addPlaceHolderView();

        delegateAdapter.setAdapters(adapters);
    }

    private void analysisBundle() {
        Bundle bundle = getIntent().getExtras();
        // Without extras the method logs and leaves doctorGuid null.
        if (null == bundle) {
            Logger.e(TAG, "bundle is null");
            return;
        }

        //获取医生id
        doctorGuid = bundle.getString("doctorGuid"); //获取预约医生id
    }

    @Override
    public void addImagesUI() {
        imagesAdapter = new AddPicturesAdapter(this);
        // This activity acts as the adapter's picture pick helper, which supplies the picker and
        // preview overrides below.
        imagesAdapter.setPicturePickHelper(this);
        adapters.add(imagesAdapter);
    }

    public void refreshAppointmentDoctorUI(FaceBasicInfoModel data) {
        DoctorInfoAdapter adapter = new DoctorInfoAdapter(this, R.layout.telephone_consultation_doctor_view);
        DoctorInfo doctor = getDoctorInfo(data);
        adapter.setDoctorInfo(doctor);
        adapters.add(adapter);
    }

    public void refreshReservationInfoUI(FaceBasicInfoModel data) {
        // Kept in a field because the submit path reads the answer phone, cost and description
        // back from it. It starts from the server's fee and the patient's mobile.
        reservationInfoAdapter = new ImageTextReservationInfoAdapter(this,
                data.getConsultFee(), data.getPatientMobile());
        adapters.add(reservationInfoAdapter);
    }

    @Override
    public void addBottomFixedLocationButton() {
        FixLayoutHelper layoutHelper = new FixLayoutHelper(2, 0, 0);
        SingleButtonAdapter adapter = new SingleButtonAdapter(this, layoutHelper
                , R.layout.bottom_large_button_view, getString(com.health.im.R.string.text_submit));
        adapter.setOnClickListener(submitOrderListener);
        adapters.add(adapter);
    }

    /**
     * Mixes sources: the id comes from the intent, and every other field comes from the server
     * model.
     */
    private DoctorInfo getDoctorInfo(FaceBasicInfoModel data) {
        DoctorInfo doctor = new DoctorInfo();
        doctor.setDoctor_guid(doctorGuid);
        doctor.setAvatar(data.getAvatar());
        doctor.setDoctor_name(data.getDoctorName());
        doctor.setTitle(data.getTitle());
        doctor.setDepartment_name(data.getDepartmentName());
        doctor.setHospital_name(data.getHospitalName());

        return doctor;
    }

    private View.OnClickListener submitOrderListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // An empty or null answer phone blocks submission with a toast; anything else goes on
            // to the confirm screen.
            if (TextUtils.isEmpty(reservationInfoAdapter.getAnswerPhone())) {
                ToastUtil.getInstance(ImageTextConsultationActivity.this)
                        .makeText(R.string.confirmation_bill_hit_phone);
            } else {
                gotoConfirmOrderActivity();
            }
        }
    };

    @Override
    public void gotoConfirmOrderActivity() {
        // The edited phone is copied into the model first, so the order below takes the user's
        // entry rather than the number the server sent.
        faceBasicInfoModel.setPatientMobile(reservationInfoAdapter.getAnswerPhone());

        TelephoneConsultationOrder order = new TelephoneConsultationOrder();
        order.setCost(reservationInfoAdapter.getCost());
        order.setDescription(reservationInfoAdapter.getDescription());
        // Pictures come from the adapter at submit time, so picks added through onActivityResult
        // are included.
        order.setImageList(imagesAdapter.getUserSelectPictures());
        order.setAnswerPhone(faceBasicInfoModel.getPatientMobile());

        TelephoneConsultationOrder.Doctor doctor = new TelephoneConsultationOrder.Doctor();
        doctor.setId(doctorGuid);
        doctor.setAvatar(faceBasicInfoModel.getAvatar());
        doctor.setName(faceBasicInfoModel.getDoctorName());
        doctor.setJobTitle(faceBasicInfoModel.getTitle());
        doctor.setDepartmentName(faceBasicInfoModel.getDepartmentName());
        doctor.setHospitalName(faceBasicInfoModel.getHospitalName());
        order.setDoctor(doctor);

        ImageTextConfirmOrderActivity.start(this, order);
    }

    @Override
    public void openMultiImageSelectorActivity(int currentSelectCount) {
        Intent intent = new Intent(this, MultiImageSelectorActivity.class);
        intent.putExtra("show_camera", true);
        // Caps the picker at the remaining room. For example, 12 pictures already chosen leaves 30
        // - 12 = 18, and at 30 chosen the cap is 0.
        intent.putExtra("max_select_count", AddPicturesAdapter.PICTURE_MAX_SELECT_COUNT - currentSelectCount);
        intent.putExtra("select_count_mode", 1);
        startActivityForResult(intent, 20001);
    }

    @Override
    public void previewPicture(int position, List<String> images) {
        // This implicit intent is limited by setPackage to this app, so only this app's own
        // activities can handle the preview.
        Intent intent = new Intent(Intent.ACTION_SEND_MULTIPLE);
        intent.putExtra("max_select_count", AddPicturesAdapter.PICTURE_MAX_SELECT_COUNT);

        intent.putExtra("all_source", new ArrayList<>(images));
        intent.putExtra("preview_index", position);
        intent.putExtra("hide_check_button", true);
        // Set shows URL images
        intent.putExtra("show_url_img", true);

        intent.setPackage(getPackageName());
        try {
            // Uses the same request code as the picker, so both results land in the same branch of
            // onActivityResult. If no activity matches, the exception is logged and nothing opens.
            startActivityForResult(intent, 20001);
        } catch (ActivityNotFoundException error) {
            Logger.e(getClass().getSimpleName(), "startPreviewActivityForResult, failed with " +
                    "exception: " + error.getMessage());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only successful results with code 20001 are handled, covering both the picker and the
        // preview. The selection list is read before discard is called.
        if (resultCode == RESULT_OK) {
            if (requestCode == 20001) {
                // Get the result list of select image paths
                imagesAdapter.addSDCardPathImages(ImagePickerSelection.getInstance().getList());
                // Clear the change list
                ImagePickerSelection.getInstance().discard();
            }
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // The parent's handling runs first; this override adds only a debug log.
        super.onConfigurationChanged(newConfig);
        Logger.d(TAG, "onConfigurationChanged");
    }
}
