/*
 * Drives one payment from order to result screen through a chain of callbacks. onCreate turns the
 * intent's order into a bundle for PaymentProcessorManager; a GetOrderEvent later arriving on the
 * main thread sets mOrder, and its cost decides whether a zero-pay request goes out at once or the
 * channel list is fetched for the user to choose from. The chosen channel type, kept in
 * mChannelType, goes into getPayment, DalraRaClient.pay and the result screen. The flow stops
 * either by finishing after an error toast or by opening PaymentResultActivity, and mResultShown
 * tells onDestroy which of the two happened.
 */
package com.health.patient.newpayment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.dalrara.DalraRaClient;
import com.evtario.patientbase.PatientBaseActivity;
import com.evtario.patientbase.bean.Order;
import com.evtario.patientbase.event.ActivateWebPageFeatureEvent;
import com.health.patient.ConstantDef;
import com.health.patient.newpayment.event.GetOrderEvent;
import com.health.patient.newpayment.m.Payment;
import com.health.patient.newpayment.p.PaymentPresenterImpl;
import com.health.patient.newpaymentchannels.PaymentChannelContract;
import com.health.patient.newpaymentchannels.m.Channel;
import com.health.patient.newpaymentchannels.m.ChannelList;
import com.health.patient.newpaymentchannels.p.PaymentChannelPresenterImpl;
import com.health.patient.newpaymentchannels.v.activity.PaymentChannelActivity;
import com.health.patient.paymentresult.v.activity.PaymentResultActivity;
import com.huabei.ligong.R;
import com.pingplusplus.android.PaymentActivity;
import com.seldafen.util.Logger;
import com.seldafen.util.ToastUtil;

import java.util.ArrayList;

/**
 * Pays an order (IntentUtils.gotoPaymentProcessorActivity): the order goes through
 * PaymentProcessorManager, the user picks a channel (an order of no cost takes the zero-pay
 * channel), dealPayment gets the charge and DalraRaClient pays it. Then the result screen asks the
 * server how the order stands.
 */
public class PaymentProcessorActivity extends PatientBaseActivity implements
        PaymentChannelContract.PaymentChannelView, PaymentContract.PaymentView,
        DalraRaClient.CallbackInterfaceV2, DalraRaClient.Listener {
    private static final String TAG = PaymentProcessorActivity.class.getSimpleName();
    /**
     * The two request codes tell the activity results apart in onActivityResult.
     */
    private static final int REQUEST_CHANNEL = 1;
    private static final int REQUEST_SDK_PAY = 2;

    /**
     * Null until a GetOrderEvent arrives; each later step reads order id, deal source and cost
     * from it.
     */
    private Order mOrder;
    /**
     * Set before every pay call, either to the zero-pay constant or to the type of the channel the
     * user picked.
     */
    private String mChannelType;
    private DalraRaClient mDalraRa;
    private PaymentChannelContract.PaymentChannelPresenter mChannelPresenter;
    private PaymentContract.PaymentPresenter mPaymentPresenter;
    /**
     * Becomes true only in showPaymentResult.
     */
    private boolean mResultShown;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mDalraRa = new DalraRaClient(this);
        // Paired with removePayListener in onDestroy, so the client stops calling back into this
        // activity once it is gone.
        mDalraRa.registerPayListener(this);
        mChannelPresenter = new PaymentChannelPresenterImpl(this, this);
        mPaymentPresenter = new PaymentPresenterImpl(this, this);

        Order order = getIntent().getParcelableExtra("order");
        // Without an order there is nothing to pay; the screen closes, and since no result was
        // shown onDestroy still posts ActivateWebPageFeatureEvent.
        if (order == null) {
            Logger.e(TAG, "order is null");
            finish();
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putBoolean("with_order_id", true);
        // Orders may carry each value in a camelCase or a snake_case field; pick prefers the
        // camelCase one, so getOrderId() "" with getOrder_id() "42" sends "42".
        bundle.putString("deal_src", pick(order.getDealSrc(), order.getDeal_src()));
        bundle.putString("order_id", pick(order.getOrderId(), order.getOrder_id()));
        bundle.putString("cost", order.getCost());
        bundle.putString("card_id", pick(order.getCardId(), order.getCard_id()));
        bundle.putString("health_card_id", order.getHealth_card_id());
        bundle.putLong("count_down", order.getCountdown());
        // The flow resumes when a GetOrderEvent reaches onEventMainThread; nothing else in this
        // class sets mOrder.
        new PaymentProcessorManager().payment(this, bundle);
    }

    /**
     * Returns other when value is null or empty, else value.
     */
    private static String pick(String value, String other) {
        return TextUtils.isEmpty(value) ? other : value;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mDalraRa.removePayListener(this);
        if (!mResultShown) {
            // Left without paying: the web page that asked for the payment takes its button back.
            postBusEvent(new ActivateWebPageFeatureEvent());
        }
    }

    @Override
    public void onEventMainThread(Object event) {
        if (event instanceof GetOrderEvent) {
            mOrder = ((GetOrderEvent) event).getOrder();
            // A zero-cost order skips the channel screen and pays at once with the fixed zero-pay
            // channel id.
            if (isZeroCost(mOrder.getCost())) {
                mChannelType = ConstantDef.ZERO_PAY_CHANNEL_TYPE;
                pay(ConstantDef.ZERO_PAY_CHANNEL_ID);
            } else {
                // The answer arrives in getPaymentChannelSuccess or getPaymentChannelFailure.
                mChannelPresenter.getPaymentChannel(mOrder.getDeal_src(), mOrder.getOrder_id(), mOrder.getCard_id());
            }
        } else {
            // Every other event keeps the base activity's handling.
            super.onEventMainThread(event);
        }
    }

    /**
     * Parses the cost as a float: "0", "0.00" and "-0" count as zero; "0.01", null or non-numeric
     * text count as costing something and lead to the channel list.
     */
    private static boolean isZeroCost(String cost) {
        try {
            return Float.parseFloat(cost) == 0;
        } catch (NumberFormatException | NullPointerException e) {
            return false;
        }
    }

    /**
     * Reads mOrder and mChannelType, so both must be set before the call; the last argument is
     * always sent empty.
     */
    private void pay(String channelId) {
        mPaymentPresenter.getPayment(mOrder.getOrder_id(), channelId, mChannelType, mOrder.getDeal_src(),
                mOrder.getCost(), "");
    }

    @Override
    public void showProgress() {
        showLoadingView();
    }

    @Override
    public void hideProgress() {
        dismissLoadingView();
    }

    @Override
    public void getPaymentChannelSuccess(ChannelList list) {
        Intent intent = new Intent(this, PaymentChannelActivity.class);
        // Copied into an ArrayList so it can travel as a Serializable extra; a null channel list
        // yields an empty list instead of a crash.
        ArrayList<Channel> channels = new ArrayList<>();
        if (list.getChannel_list() != null) {
            channels.addAll(list.getChannel_list());
        }
        intent.putExtra("PaymentChannelsActivity:channel_list", channels);
        intent.putExtra("cost", mOrder.getCost());
        intent.putExtra("count_down", mOrder.getCountdown());
        // The picked channel comes back in onActivityResult under REQUEST_CHANNEL.
        startActivityForResult(intent, REQUEST_CHANNEL);
    }

    @Override
    public void getPaymentChannelFailure(String msg) {
        ToastUtil.getInstance(this).makeText(msg);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CHANNEL) {
            // Back pressed or no data means the payment is abandoned: the activity finishes with
            // no result screen.
            if (resultCode == RESULT_OK && data != null) {
                Channel channel = (Channel) data.getSerializableExtra("channel");
                mChannelType = channel.getChannelType();
                pay(channel.getChannelId());
            } else {
                finish();
            }
        } else if (requestCode == REQUEST_SDK_PAY) {
            // Whatever the SDK reports, the result screen opens; pay_result is only logged and
            // decides nothing.
            Logger.d(TAG, "sdk pay result: " + (data == null ? null : data.getStringExtra("pay_result")));
            showPaymentResult();
        }
    }

    @Override
    public void getPaymentSuccess(Payment payment) {
        // Passes the server's payment and the chosen channel type on, with this activity as the
        // callback object.
        mDalraRa.pay(payment, mChannelType, this);
    }

    @Override
    public void getPaymentFailure(int type, String error) {
        ToastUtil.getInstance(this).makeText(error);
        finish();
    }

    @Override
    public void finishPayment4ZeroCost() {
        showPaymentResult();
    }

    @Override
    public void finishPayment4CardPay() {
        showPaymentResult();
    }

    @Override
    public void goSdkPay(String charge) {
        // Hands the charge to the SDK's PaymentActivity under the extra key it reads; the outcome
        // returns under REQUEST_SDK_PAY.
        Intent intent = new Intent(this, PaymentActivity.class);
        intent.putExtra("com.pingplusplus.android.PaymentActivity.CHARGE", charge);
        startActivityForResult(intent, REQUEST_SDK_PAY);
    }

    @Override
    public void updateOrderId(String outTradeNo) {
        // Only logged; mOrder keeps its original order id.
        Logger.d(TAG, "order id: " + outTradeNo);
    }

    @Override
    public void showInvalidateCharge() {
        ToastUtil.getInstance(this).makeText(R.string.dailog_chager_invalid_msg);
        finish();
    }

    @Override
    public void showError() {
        ToastUtil.getInstance(this).makeText(R.string.dailog_payment_msg);
        finish();
    }

    @Override
    public void onPaySuccess() {
        // Success and failure lead to the same result screen.
        showPaymentResult();
    }

    @Override
    public void onPayFailure() {
        showPaymentResult();
    }

    /**
     * The result screen shows what the server reports for the order.
     */
    private void showPaymentResult() {
        // Set before finish so that onDestroy, which runs afterwards, does not post
        // ActivateWebPageFeatureEvent.
        mResultShown = true;
        Intent intent = new Intent(this, PaymentResultActivity.class);
        intent.putExtra("order_id", mOrder.getOrder_id());
        intent.putExtra("deal_src", mOrder.getDeal_src());
        intent.putExtra("channel_type", mChannelType);
        intent.putExtra("cost", mOrder.getCost());
        startActivityBase(intent);
        // Finishing removes this screen, so back from the result screen does not return here.
        finish();
    }
}
