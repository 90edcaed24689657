/*
 * Reads an amount and, when the pay button is pressed, asks the server for a deposit order for the
 * card number passed in the intent. The order parsed from the response goes to
 * IntentUtils.gotoPaymentProcessorActivity and this screen closes, so paying happens in the next
 * screen; on failure this screen stays open showing the server's message.
 */
package com.health.patient.paydeposit;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.evtario.patientbase.PatientBaseActivity;
import com.evtario.patientbase.bean.Order;
import com.health.im.AppSharedPreferencesHelper;
import com.health.patient.IntentUtils;
import com.huabei.ligong.R;
import com.seldafen.http.HttpRequestListener;
import com.seldafen.util.ToastUtil;
import com.seldavio.http.EvtarioHttpRequestUtil;
import com.seldavio.utils.JSonUtils;

/**
 * Pays a hospitalization deposit (IntentUtils.gotoPayDepositAmountActivity): the amount entered
 * makes a deposit order for the card, which is then paid in the payment screen.
 */
public class PayDepositAmountActivity extends PatientBaseActivity {
    private String mCardNo;
    private EditText mAmount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_deposit_amount);
        decodeSystemTitle(R.string.pay_deposit_amount_title, backClickListener);
        // Null when the intent lacks the extra; it is sent as is.
        mCardNo = getIntent().getStringExtra("card_no");
        mAmount = findById(R.id.amount);
        findById(R.id.pay).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                generateOrder();
            }
        });
    }

    private void generateOrder() {
        // Only emptiness after trimming is checked here: "  50 " is sent as "50", and text that is
        // not a number is not rejected before the request.
        String amount = mAmount.getText().toString().trim();
        if (TextUtils.isEmpty(amount)) {
            ToastUtil.getInstance(this).makeText(R.string.pay_deposit_amount_empty);
            return;
        }
        // Dismissed in both the success and the failure callback.
        showLoadingView();
        new EvtarioHttpRequestUtil(this).generatePayDepositOrder(mCardNo, amount,
                AppSharedPreferencesHelper.getCurrentUserToken(), new HttpRequestListener() {
                    @Override
                    public void onSuccess(String result) {
                        dismissLoadingView();
                        // The data object is turned back into JSON text and parsed into an Order.
                        Order order = JSonUtils.parseObjectWithoutException(
                                EvtarioHttpRequestUtil.parseDataObject(result).toJSONString(), Order.class);
                        IntentUtils.gotoPaymentProcessorActivity(PayDepositAmountActivity.this, order);
                        // Closing here means back from the payment screen skips this form.
                        finish();
                    }

                    @Override
                    public boolean onFailure(int code, String msg) {
                        dismissLoadingView();
                        ToastUtil.getInstance(PayDepositAmountActivity.this).makeText(msg);
                        return true;
                    }
                });
    }
}
