/*
 * Collects a receiver address for a prescription and places its drug order. onCreate shows the
 * patient and diagnosis, prefills the three fields from the stored delivery info, and labels the
 * button by mode. A tap runs two chained requests: saveDelivery stores the fields, and its
 * delivery id goes to order, which places the order. In submit mode that ends the screen. In pay
 * mode the returned Order is kept in mOrder and the payment screen opens; a later
 * PaymentSuccessfulEvent for that same order id closes this screen.
 */
package com.health.patient.mydrugorder;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;

import com.evtario.appbase.bean.PrescriptionInfo;
import com.evtario.patientbase.PatientBaseActivity;
import com.evtario.patientbase.bean.Order;
import com.evtario.patientbase.event.PaymentSuccessfulEvent;
import com.health.im.AppSharedPreferencesHelper;
import com.health.patient.IntentUtils;
import com.health.patient.PatientApplication;
import com.huabei.ligong.R;
import com.seldafen.event.PaySuccessEvent;
import com.seldafen.event.SubmitSuccessEvent;
import com.seldafen.http.HttpRequestListener;
import com.seldafen.util.ToastUtil;
import com.seldavio.http.EvtarioHttpRequestUtil;
import com.seldavio.utils.JSonUtils;

import de.greenrobot.event.EventBus;

/**
 * Orders the drugs of a prescription (BaseApplication.gotoDrugOrderSubmitActivity /
 * gotoDrugOrderPayActivity): shows the receiver address (medicineDeliveryInfo), saves it and
 * sends its delivery id with the order; submits the order, or makes it and pays it in the payment
 * screen.
 */
public class PrescriptionOrderActivity extends PatientBaseActivity {
    private PrescriptionInfo mPrescriptionInfo;
    /**
     * True only when the launching intent's action equals
     * PatientApplication.ACTION_DRUG_ORDER_PAY; any other action, or none, means submit mode.
     */
    private boolean mPay;
    /**
     * Set only in pay mode, once the order request succeeds. While it is null, payment events are
     * passed to the base activity.
     */
    private Order mOrder;
    private EditText mName;
    private EditText mMobile;
    private EditText mAddress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_prescription_order);
        decodeSystemTitle(R.string.title_prescription_order, backClickListener);
        // Must be present: the views below and order() all read it.
        mPrescriptionInfo = getIntent().getParcelableExtra("intent_param_key_prescription_info");
        mPay = PatientApplication.ACTION_DRUG_ORDER_PAY.equals(getIntent().getAction());
        ((TextView) findById(R.id.tv_name)).setText(mPrescriptionInfo.getPatientName());
        ((TextView) findById(R.id.tv_diagnosis)).setText(mPrescriptionInfo.getDiagnosis());
        mName = findById(R.id.et_receiver_name);
        mMobile = findById(R.id.et_receiver_mobile);
        mAddress = findById(R.id.et_receiver_address);
        // Used only to prefill the fields. A failed read leaves them as they are; this handler
        // shows nothing and returns false.
        new EvtarioHttpRequestUtil(this).dealDeliveryInfo("get", null, null, null,
                AppSharedPreferencesHelper.getCurrentUserToken(), new HttpRequestListener() {
                    @Override
                    public void onSuccess(String result) {
                        JSONObject data = EvtarioHttpRequestUtil.parseDataObject(result);
                        mName.setText(data.getString("receiver_name"));
                        mMobile.setText(data.getString("receiver_mobile"));
                        mAddress.setText(data.getString("receiver_address"));
                    }

                    @Override
                    public boolean onFailure(int code, String msg) {
                        return false;
                    }
                });
        TextView button = findById(R.id.button_view);
        button.setText(mPay ? R.string.pay_now : R.string.text_submit);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap starts the save-then-order chain; the fields are sent as typed, empty
                // ones included.
                saveDelivery();
            }
        });
    }

    private void saveDelivery() {
        // This loading view stays up across both requests. It is dismissed on a failure of either
        // one, or when the order reply arrives.
        showLoadingView();
        new EvtarioHttpRequestUtil(this).dealDeliveryInfo("put", mName.getText().toString(),
                mMobile.getText().toString(), mAddress.getText().toString(),
                AppSharedPreferencesHelper.getCurrentUserToken(), new HttpRequestListener() {
                    @Override
                    public void onSuccess(String result) {
                        // The delivery id from this reply is the one sent with the order.
                        order(EvtarioHttpRequestUtil.parseDataObject(result).getString("delivery_id"));
                    }

                    @Override
                    public boolean onFailure(int code, String msg) {
                        dismissLoadingView();
                        ToastUtil.getInstance(PrescriptionOrderActivity.this).makeText(msg);
                        return true;
                    }
                });
    }

    private void order(String deliveryId) {
        // Besides the prescription and delivery ids, the values are fixed and the same in both
        // modes: type "prescription_pay", an empty string and two zeros.
        new EvtarioHttpRequestUtil(this).medicineDealInfo("prescription_pay", mPrescriptionInfo.getPrescriptionId(),
                deliveryId, "", 0, 0, AppSharedPreferencesHelper.getCurrentUserToken(), new HttpRequestListener() {
                    @Override
                    public void onSuccess(String result) {
                        dismissLoadingView();
                        // Submit mode posts SubmitSuccessEvent and closes the screen without
                        // reading the reply.
                        if (!mPay) {
                            EventBus.getDefault().post(new SubmitSuccessEvent());
                            finish();
                            return;
                        }
                        // Kept so that onEventMainThread can match the later payment result to
                        // this order.
                        mOrder = JSonUtils.parseObjectWithoutException(
                                EvtarioHttpRequestUtil.parseDataObject(result).toJSONString(), Order.class);
                        IntentUtils.gotoPaymentProcessorActivity(PrescriptionOrderActivity.this, mOrder);
                    }

                    @Override
                    public boolean onFailure(int code, String msg) {
                        dismissLoadingView();
                        ToastUtil.getInstance(PrescriptionOrderActivity.this).makeText(msg);
                        return true;
                    }
                });
    }

    @Override
    public void onEventMainThread(Object event) {
        // Acts only on a payment event whose order id equals mOrder's; TextUtils.equals also
        // treats two null ids as equal.
        if (event instanceof PaymentSuccessfulEvent && mOrder != null && ((PaymentSuccessfulEvent) event).getOrder() != null
                && TextUtils.equals(mOrder.getOrder_id(), ((PaymentSuccessfulEvent) event).getOrder().getOrder_id())) {
            // Announces the payment as PaySuccessEvent before closing this screen.
            EventBus.getDefault().post(new PaySuccessEvent());
            finish();
        } else {
            super.onEventMainThread(event);
        }
    }
}
