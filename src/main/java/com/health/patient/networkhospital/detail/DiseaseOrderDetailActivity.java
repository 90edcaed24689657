/*
 * Screen that loads one network-hospital order, whose id arrives in its start intent, and renders
 * it. It serves as the progress, detail and cancel view for a Presenter: onCreate requests the
 * detail, and onGetDetailSuccess fills the labels, the optional image strip and three action
 * buttons whose visibility the detail decides. A cancel goes through a confirmation dialog, then
 * the detail is reloaded and a RefreshOrderEvent is posted. A payment-success bus event closes the
 * screen and posts another RefreshOrderEvent.
 */
package com.health.patient.networkhospital.detail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.health.patient.doctordetail.DoctorDetailActivityV2;
import com.health.patient.networkhospital.Presenter;
import com.health.patient.payment.PaymentActivity;
import com.huabei.ligong.R;
import com.evtario.patientbase.PatientBaseActivity;
import com.seldafen.event.PaySuccessEventForPayment;
import com.seldafen.util.EventBusUtils;
import com.seldafen.util.ToastUtil;
import com.seldafen.widget.AddPictureLinearLayout;
import com.seldafen.widget.MyDialogFactory;

import java.util.List;

public class DiseaseOrderDetailActivity extends PatientBaseActivity implements Presenter.ProgressView, Presenter
        .OrderDetailView, Presenter.CancelOrderView {

    /**
     * Extra key written by start and read back by onCreate, the cancel dialog and onCancelSuccess.
     */
    private static final String KEY_ORDER_ID = "order_id";

    /**
     * Assigned in onCreate before the first request; the cancel dialog and onCancelSuccess reach
     * the presenter through this field.
     */
    private Presenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nethospital_disease_order_detail_layout);
        presenter = new Presenter(this, null, null, null, this, this, this);
        Intent intent = getIntent();
        // Without an intent no detail is requested and the screen stays unfilled.
        if (intent != null) {
            presenter.getOrderDetail(intent.getStringExtra(KEY_ORDER_ID));
        }
        decodeSystemTitle("预约详情", backClickListener);
    }

    @Override
    public void showLoading() {
        showLoadingView();
    }

    @Override
    public void hideLoading() {
        dismissLoadingView();
    }

    @Override
    public void onGetDetailSuccess(final DiseaseOrderDetail detail) {
        if (detail != null) {
            // Each lookup is null-checked so a layout lacking an id just skips that field; the ids
            // come from several modules' R classes.
            TextView orderTime = ButterKnife.findById(this, com.seldafen.R.id.time);
            if (orderTime != null) orderTime.setText(detail.getOrderTime());
            TextView status = ButterKnife.findById(this, R.id.status);
            if (status != null) status.setText(detail.getStatusText());
            TextView doctorName = ButterKnife.findById(this, com.health.im.R.id.doctor);
            if (doctorName != null) doctorName.setText(detail.getDoctorName());
            TextView department = ButterKnife.findById(this, com.health.im.R.id.department);
            if (department != null) department.setText(detail.getDepartment());
            TextView patientName = ButterKnife.findById(this, com.health.im.R.id.patient);
            if (patientName != null) patientName.setText(detail.getPatientName());
            TextView orderType = ButterKnife.findById(this, R.id.type);
            if (orderType != null) orderType.setText(detail.getOrderType());
            TextView inquiryType = ButterKnife.findById(this, R.id.inquiry_type);
            if (inquiryType != null) inquiryType.setText(detail.getInquiryType());
            TextView describe = ButterKnife.findById(this, R.id.describe);
            if (describe != null) describe.setText(detail.getDescribe());
            AddPictureLinearLayout addPictureLinearLayout = ButterKnife.findById(this, R.id.img_list);
            if (addPictureLinearLayout != null) {
                List<String> urls = detail.getImageList();
                // The image strip becomes visible only when there are URLs, otherwise it keeps its
                // layout visibility; delete and add icons are hidden so the images are shown
                // read-only.
                if (urls != null && !urls.isEmpty()) {
                    addPictureLinearLayout.useDefaultHelper(urls, this);
                    addPictureLinearLayout.hideDeleteIcon();
                    addPictureLinearLayout.hideAddIcon();
                    addPictureLinearLayout.setVisibility(View.VISIBLE);
                }
            }
            TextView pay = ButterKnife.findById(this, com.health.im.R.id.pay_btn);
            if (pay != null) {
                // The listener is attached even when the button is GONE, since a hidden view gets
                // no clicks; payment uses the order id from the loaded detail.
                pay.setVisibility(detail.showPayBtn() ? View.VISIBLE : View.GONE);
                pay.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        PaymentActivity.startPayActivity(DiseaseOrderDetailActivity.this, "18", detail
                                .getOrderId(), "0.01", "");
                    }
                });
            }
            TextView cancel = ButterKnife.findById(this, R.id.cancel_btn);
            if (cancel != null) {
                cancel.setVisibility(detail.showCancelBtn() ? View.VISIBLE : View.GONE);
                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Confirmation comes first: only the listener handed to the dialog calls
                        // cancelOrder, with the id re-read from the intent.
                        MyDialogFactory.getDialogFactory().showCommonDialog(DiseaseOrderDetailActivity
                                        .this, "是否确认要取消本次预约？", null, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = getIntent();
                                if (intent != null)
                                    presenter.cancelOrder(intent.getStringExtra(KEY_ORDER_ID));
                            }
                        });
                    }
                });
            }
            TextView again = ButterKnife.findById(this, R.id.again_btn);
            if (again != null) {
                again.setVisibility(detail.showAgainBtn() ? View.VISIBLE : View.GONE);
                again.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // finish only schedules closing, so this activity can still serve as the
                        // Context for opening the doctor page with the detail's doctor guid.
                        finish();
                        DoctorDetailActivityV2.startFromUserId(DiseaseOrderDetailActivity.this,
                                detail.getDoctorGuid());
                    }
                });
            }
        }
    }

    @Override
    public void onGetDetailFailure(String error) {
        // A failure only shows the message as a toast; fields already on screen stay as they are.
        ToastUtil.getInstance(this).makeText(error);
    }

    /**
     * Entry point for other screens: it puts the order id under KEY_ORDER_ID so this activity can
     * read it back.
     */
    public static void start(Context context, String orderId) {
        Intent intent = new Intent(context, DiseaseOrderDetailActivity.class);
        intent.putExtra(KEY_ORDER_ID, orderId);
        context.startActivity(intent);
    }

    @Override
    public void onCancelSuccess() {
        // Reloads the detail with the same id so the screen shows the order after cancellation,
        // then posts RefreshOrderEvent type 2 for other subscribers.
        Intent intent = getIntent();
        if (intent != null)
            presenter.getOrderDetail(intent.getStringExtra(KEY_ORDER_ID));
        EventBusUtils.postEventBus(new RefreshOrderEvent(2));
    }

    @Override
    public void onCancelFailure(String error) {
        // Like a detail failure, a cancel failure only shows a toast and leaves the screen as it
        // is.
        ToastUtil.getInstance(this).makeText(error);
    }


    @Override
    public void onEventMainThread(Object event) {
        // A payment success closes this screen and posts RefreshOrderEvent type 0; every event,
        // matched or not, still goes on to the base class.
        if (event instanceof PaySuccessEventForPayment) {
            finish();
            EventBusUtils.postEventBus(new RefreshOrderEvent(0));
        }
        super.onEventMainThread(event);
    }
}
