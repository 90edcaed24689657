/*
 * Shows image-text consultation order details by reusing the telephone-consultation detail screen.
 * initData reads the order id, builds the component, injects and attaches this class's presenter;
 * syncData asks that presenter for the details. onGetOrderDetailFinish appends one adapter per
 * section to the inherited adapters list, in screen order, and hands the list to delegateAdapter.
 * Beyond the base sections it adds a doctor feedback block, a grid of diagnosis images and its own
 * payment bar. That bar reads payment info from the stored model when tapped.
 */
package com.health.patient.consultation.imagetext.detail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.vlayout.layout.FixLayoutHelper;
import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.health.im.R;
import com.health.patient.consultation.telephone.confirm.TCPaymentBarAdapter;
import com.health.patient.consultation.telephone.detail.TCOrderDetailActivity;
import com.health.patient.consultation.telephone.detail.TCOrderDetailModel;
import com.evtario.appbase.common.ActivityContextModule;
import com.evtario.appbase.common.ImagesAdapter;
import com.evtario.patientbase.PatientBaseApplication;
import com.seldafen.app.BaseApplication;
import com.seldafen.util.Logger;

import java.util.List;

import javax.inject.Inject;

/**
 * 图文咨询详情，复用电话咨询订单详情的代码
 */
public class ImageTextOrderDetailActivity extends TCOrderDetailActivity {
    public static final String INTENT_ACTION = "com.intent.imagetext.consultation.ORDER_DETAIL";

    /**
     * Set by the members injector during initData, so it is null until then.
     */
    @Inject
    ImageTextOrderDetailPresenter orderDetailPresenter;
    /**
     * Section adapters are created on first use and reused on later refreshes, with new data only.
     */
    private ImagesAdapter diagnosisImagesAdapter;
    private DoctorFeedbackDescriptionAdapter feedbackDescriptionAdapter;

    @Override
    public void parseIntent(){
        // With no extras at all, orderId is left unset and no exception is thrown; only an extras
        // bundle with a missing or empty id throws.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            orderId = getIntent().getStringExtra("orderId");
            if (TextUtils.isEmpty(orderId)) {
                throw new RuntimeException("Order id is empty!");
            }
        }
    }

    @Override
    protected void initData() {
        parseIntent();
        // The order id is parsed before injection, and the presenter is attached only after
        // inject, because the field is still null before then.
        DaggerImageTextOrderDetailComponent.builder()
                .activityContextModule(new ActivityContextModule(this))
                .build().inject(this);
        orderDetailPresenter.attachViewToPresenter(this);
    }

    @Override
    public void detachViewFromPresenter(){
        orderDetailPresenter.detachViewFromPresenter();
    }

    @Override
    protected void syncData(boolean showProgress) {
        // A missing id ends the sync with a log entry and no request.
        if (TextUtils.isEmpty(orderId)) {
            Logger.e(TAG, "orderId is empty!");
            return;
        }

        orderDetailPresenter.getOrderDetail(true, orderId);
    }

    @Override
    public void onGetOrderDetailFinish(TCOrderDetailModel tcOrderDetailModel) {
        // The model is kept so the payment click can read its payment info later. Each call below
        // appends an adapter, so the order of calls is the order of sections on screen.
        this.orderDetailModel = tcOrderDetailModel;
        refreshOrderStatusUI(
                tcOrderDetailModel.getStatusText(),
                tcOrderDetailModel.getStatusDesText(),
                tcOrderDetailModel.getStatusBackground());
        refreshAppointmentDetailsUI(tcOrderDetailModel.getAppointInfo());
        refreshDescriptionUI(
                tcOrderDetailModel.getDiseaseDescription(),
                tcOrderDetailModel.getImageList() != null && !tcOrderDetailModel.getImageList().isEmpty());
        addImagesUI(convertToImageData(tcOrderDetailModel.getImageList()));
        addHigherDividerView();
        refreshContactDetailsUI(tcOrderDetailModel.getContactInfo());
        addHigherDividerView();
        refreshPaymentDetailsUI(tcOrderDetailModel.getPaymentDetails());
        //处方笺
        refreshDiagnosisDescriptionUI(
                tcOrderDetailModel.getDiagnosisDescription(),
                tcOrderDetailModel.getDiagnosisImageList() != null && !tcOrderDetailModel.getDiagnosisImageList().isEmpty());
        addDiagnosisImagesUI(convertToImageData(tcOrderDetailModel.getDiagnosisImageList()));
        addPromptUI(tcOrderDetailModel.getPrompt());
        // The payment bar is added only when the model asks for it, so some orders show no bar.
        if (tcOrderDetailModel.showPaymentBar()){
            addBottomFixedLocationButton(
                    tcOrderDetailModel.getPaymentInfo().getCost(),
                    tcOrderDetailModel.getPaymentTips());
        }
        // The adapters collected above take effect only here.
        delegateAdapter.setAdapters(adapters);
    }

    /**
     * Example: a null diagnosis image list gives false for the flag, so only the text part of the
     * feedback block can show.
     */
    public void refreshDiagnosisDescriptionUI(String diagnosisDescription, boolean isShowPictures){
        if (feedbackDescriptionAdapter == null) {
            feedbackDescriptionAdapter = new DoctorFeedbackDescriptionAdapter(this);
        }

        feedbackDescriptionAdapter.setData(diagnosisDescription, isShowPictures);
        adapters.add(feedbackDescriptionAdapter);
    }

    public void addDiagnosisImagesUI(List<String> fileLinkedList){
        // With no images, no grid section is added at all.
        if (fileLinkedList == null || fileLinkedList.isEmpty()) {
            Logger.d(TAG, "imageInfoList is empty!");
            return;
        }

        if (diagnosisImagesAdapter == null) {
            // The helper is built with the list size, but its span count is then set to 3.
            // Auto-expand is off, so a short last row keeps normal cell width. Example: five
            // images fill one row of three and one row of two. The layout is set up only on first
            // creation; later calls only replace the data.
            GridLayoutHelper gridLayoutHelper = new GridLayoutHelper(fileLinkedList.size());
            gridLayoutHelper.setBgColor(getResources().getColor(R.color.white));
            gridLayoutHelper.setAutoExpand(false);
            gridLayoutHelper.setSpanCount(3);
            gridLayoutHelper.setHGap(getResources().getDimensionPixelOffset(R.dimen.dimen_dp_10));
            gridLayoutHelper.setVGap(getResources().getDimensionPixelOffset(R.dimen.dimen_dp_20));
            int padding = getResources().getDimensionPixelOffset(R.dimen.dimen_dp_10);
            gridLayoutHelper.setPadding(padding, padding, padding, padding);

            diagnosisImagesAdapter = new ImagesAdapter(this, gridLayoutHelper, fileLinkedList);
            diagnosisImagesAdapter.setPicturePickHelper(this);
        }

        diagnosisImagesAdapter.setData(fileLinkedList);
        adapters.add(diagnosisImagesAdapter);
    }

    @Override
    public void addBottomFixedLocationButton(String price, String hint) {

        if (tcPaymentBarAdapter == null) {
            // A BOTTOM_LEFT FixLayoutHelper with zero offsets pins the bar to the bottom-left edge
            // instead of letting it scroll with the content.
            FixLayoutHelper fixLayoutHelper = new FixLayoutHelper(FixLayoutHelper.BOTTOM_LEFT, 0, 0);
            tcPaymentBarAdapter = new TCPaymentBarAdapter(this, fixLayoutHelper);
            // The listener is attached once, when the adapter is created.
            tcPaymentBarAdapter.setPaymentClickListener(paymentClickListener);
        }

        tcPaymentBarAdapter.setData(price, hint);
        adapters.add(tcPaymentBarAdapter);
    }

    private View.OnClickListener paymentClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The cast assumes the application object is a PatientBaseApplication and throws
            // ClassCastException otherwise. The bar is added only after orderDetailModel is set,
            // so a click reads a loaded model.
            PatientBaseApplication baseApplication = (PatientBaseApplication)BaseApplication.getInstance();
            baseApplication.gotoPaymentProcessorActivity2(orderDetailModel.getPaymentInfo());
        }
    };

    /**
     * The extras key matches the one parseIntent reads, and the Bundle is sized for that single
     * entry.
     */
    public static void start(Context context, String orderId) {
        Intent intent = new Intent(context, ImageTextOrderDetailActivity.class);
        Bundle bundle = new Bundle(1);
        bundle.putString("orderId", orderId);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }
}
