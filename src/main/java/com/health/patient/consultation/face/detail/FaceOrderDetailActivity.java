/*
 * Screen that shows the details of a single face-consultation order. It reuses the layout-building
 * helpers of TCOrderDetailActivity but loads data through a face-specific presenter. initData
 * reads the order id from the intent, builds the component, injects the presenter and attaches
 * itself to it. syncData asks the presenter for the order, and onGetOrderDetailFinish receives the
 * model, builds the sections into the adapter list in display order and hands that list to
 * delegateAdapter. The payment bar is added only when the model asks for it, and a tap on it opens
 * payment with the stored model's payment info.
 */
package com.health.patient.consultation.face.detail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.vlayout.layout.FixLayoutHelper;
import com.health.patient.consultation.telephone.confirm.TCPaymentBarAdapter;
import com.health.patient.consultation.telephone.detail.TCOrderDetailActivity;
import com.health.patient.consultation.telephone.detail.TCOrderDetailModel;
import com.evtario.appbase.common.ActivityContextModule;
import com.evtario.patientbase.PatientBaseApplication;
import com.seldafen.app.BaseApplication;
import com.seldafen.util.Logger;

import javax.inject.Inject;

public class FaceOrderDetailActivity extends TCOrderDetailActivity {
    /**
     * Intent action string for this screen. start() does not use it, because it targets the class
     * directly.
     */
    public static final String INTENT_ACTION = "com.intent.face.consultation.ORDER_DETAIL";

    /**
     * This field has the same name as the field that the parent injector fills with a
     * TCOrderDetailPresenter. Code in this class uses this face-specific presenter.
     */
    @Inject
    FaceOrderDetailPresenter orderDetailPresenter;

    @Override
    public void parseIntent() {
        Bundle b = getIntent().getExtras();
        // With no extras at all, orderId keeps its previous value and nothing is thrown; syncData
        // later logs and returns if the id is still empty.
        if (b != null) {
            orderId = getIntent().getStringExtra("orderId");
            if (TextUtils.isEmpty(orderId)) {
                throw new RuntimeException("Order id is empty!");
            }
        }
    }

    @Override
    protected void initData() {
        // The id is parsed before injection, so an empty id aborts before any presenter is
        // created.
        parseIntent();
        DaggerFaceOrderDetailComponent.builder()
                .activityContextModule(new ActivityContextModule(this))
                .build()
                .inject(this);
        // This must follow inject(), because orderDetailPresenter is null until the component
        // fills it.
        orderDetailPresenter.attachViewToPresenter(this);
    }

    @Override
    public void detachViewFromPresenter() {
        orderDetailPresenter.detachViewFromPresenter();
    }

    @Override
    protected void syncData(boolean showProgress) {
        // The presenter repeats this empty check. This one also skips the call when parseIntent
        // left orderId unset.
        if (TextUtils.isEmpty(orderId)) {
            Logger.e(TAG, "orderId is empty!");
            return;
        }

        orderDetailPresenter.getOrderDetail(true, orderId);
    }

    @Override
    public void onGetOrderDetailFinish(TCOrderDetailModel model) {
        // The model is kept so that paymentClickListener can read its payment info when the bar is
        // tapped later.
        orderDetailModel = model;

        refreshOrderStatusUI(model.getStatusText(), model.getStatusDesText(), model.getStatusBackground());

        refreshAppointmentDetailsUI(model.getAppointInfo());

        // No pictures are shown when the image list is either null or empty.
        boolean isShowPictures = model.getImageList() != null && !model.getImageList().isEmpty();
        refreshDescriptionUI(model.getDiseaseDescription(), isShowPictures);

        addImagesUI(convertToImageData(model.getImageList()));

        // Divider rows separate the images from the contact section and the contact section from
        // the payment section.
        addHigherDividerView();

        refreshContactDetailsUI(model.getContactInfo());

        addHigherDividerView();

        refreshPaymentDetailsUI(model.getPaymentDetails());

        addPromptUI(model.getPrompt());

        // The bar's cost comes from getPaymentInfo(), so that value is read only when
        // showPaymentBar() is true.
        if (model.showPaymentBar()) {
            addBottomFixedLocationButton(model.getPaymentInfo().getCost(), model.getPaymentTips());
        }

        // The adapter list is passed to delegateAdapter once, after every section has been
        // appended.
        delegateAdapter.setAdapters(adapters);
    }

    @Override
    public void addBottomFixedLocationButton(String cost, String tips) {
        // The bar adapter and its fixed layout helper are created on the first call only. Later
        // calls reuse the same adapter and update its data.
        if (tcPaymentBarAdapter == null) {
            FixLayoutHelper fixLayoutHelper = new FixLayoutHelper(2, 0, 0);
            tcPaymentBarAdapter = new TCPaymentBarAdapter(this, fixLayoutHelper);
            tcPaymentBarAdapter.setPaymentClickListener(paymentClickListener);
        }

        tcPaymentBarAdapter.setData(cost, tips);

        // The adapter is appended to the list on every call.
        adapters.add(tcPaymentBarAdapter);
    }

    /**
     * The listener reads orderDetailModel when the click happens, so it always uses the most
     * recently loaded model.
     */
    private View.OnClickListener paymentClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            ((PatientBaseApplication) BaseApplication.getInstance()).gotoPaymentProcessorActivity2(orderDetailModel.getPaymentInfo());
        }
    };

    public static void start(Context context, String orderId) {
        Intent i = new Intent(context, FaceOrderDetailActivity.class);

        // The id is stored under "orderId", which is the key that parseIntent reads back.
        Bundle b = new Bundle(1);
        b.putString("orderId", orderId);
        i.putExtras(b);
        context.startActivity(i);
    }
}
