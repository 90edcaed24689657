/*
 * Lets the user choose a payment channel and then asks for a payment voucher through
 * PaymentChannelsPresenterImpl. showPayChannelList is the entry point. With exactly one channel it
 * skips this screen and asks at once, and the caller's view gets the reply. Otherwise it starts
 * this activity for a result. Both routes go through requestVoucher, which reads the order fields
 * from the same Bundle. On a voucher, this screen sets it as its result with the chosen channel id
 * and finishes. On failure it shows a toast and stays on the list.
 */
package com.health.patient.paymentchannels.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.evtario.patientbase.PatientBaseActivity;
import com.health.patient.ConstantDef;
import com.health.patient.confirmationbill.model.ChannelList;
import com.health.patient.paymentchannels.model.PaymentVoucherModel;
import com.health.patient.paymentchannels.presenter.PaymentChannelsPresenter;
import com.health.patient.paymentchannels.presenter.PaymentChannelsPresenterImpl;
import com.huabei.ligong.R;
import com.seldafen.util.Logger;
import com.seldafen.util.ToastUtil;
import com.seldavio.http.EvtarioHttpRequestUtil;
import com.seldavio.utils.ImageUtils;
import com.seldavio.utils.JSonUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks the channel to pay a consultation order with and asks for its payment voucher. The voucher
 * goes back as "charge" with the channel id as "CommonConstantDef_channel_type".
 */
public class PaymentChannelsActivity extends PatientBaseActivity implements PaymentChannelsView {
    private static final String TAG = PaymentChannelsActivity.class.getSimpleName();
    /**
     * Request code given to startActivityForResult; the launching activity sees it again in
     * onActivityResult.
     */
    private static final int REQUEST_PAYMENT_CHANNELS = 1;

    private Bundle mBundle;
    /**
     * Set on each tap before the request, so the success handler returns the channel tapped last.
     */
    private String mChannelId;

    /**
     * Asks for the voucher of an order. With a single channel there is nothing to pick: the voucher
     * is asked for at once and goes to the view; else the picker opens for a result.
     */
    public static void showPayChannelList(Activity activity, PaymentChannelsView view, Bundle bundle) {
        List<ChannelList> channels = (List<ChannelList>) bundle.getSerializable(ConstantDef.PAYMENT_CHANNELS_CHANNEL_LIST);
        // Zero or several channels open the picker; only a list of exactly one skips it. Example:
        // two channels open this screen, while one channel asks at once and the caller's view gets
        // the reply instead of an activity result.
        if (channels != null && channels.size() == 1) {
            requestVoucher(new PaymentChannelsPresenterImpl(view, activity), bundle, channels.get(0).getChannel_id());
        } else {
            Intent intent = new Intent(activity, PaymentChannelsActivity.class);
            intent.putExtras(bundle);
            activity.startActivityForResult(intent, REQUEST_PAYMENT_CHANNELS);
        }
    }

    private static void requestVoucher(PaymentChannelsPresenter presenter, Bundle bundle, String channelId) {
        // Missing bundle keys give null strings here, and they are passed to the presenter as they
        // are.
        ArrayList<String> pictures = bundle.getStringArrayList(ConstantDef.PAYMENT_CHANNELS_PICTURES_LIST);
        String doctorGuid = bundle.getString(ConstantDef.PAYMENT_CHANNELS_DOCTOR_GUID);
        String consultType = bundle.getString(ConstantDef.CONFIRMATION_BILL_TYPE);
        String description = bundle.getString(ConstantDef.PAYMENT_CHANNELS_DESCRIPTION);
        String telephone = bundle.getString(ConstantDef.PAYMENT_CHANNELS_TELEPHONE);
        String orderId = bundle.getString(ConstantDef.PAYMENT_CHANNELS_ORDER_ID);
        // The picture list picks the overload. A missing or empty list uses the six-argument call;
        // otherwise the pictures go along as a seventh argument.
        if (pictures == null || pictures.isEmpty()) {
            presenter.getPaymentVoucher(doctorGuid, consultType, description, telephone, channelId, orderId);
        } else {
            presenter.getPaymentVoucher(doctorGuid, consultType, description, telephone, channelId, orderId, pictures);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_channels);
        decodeSystemTitle(R.string.payment_channels_title, backClickListener);
        // Kept as a field so every channel tap builds its request from the same extras.
        mBundle = getIntent().getExtras();
        // One presenter serves all rows. It is final so the click listeners can capture it.
        final PaymentChannelsPresenter presenter = new PaymentChannelsPresenterImpl(this, this);
        LinearLayout listView = findById(R.id.counseling_price_settings_view);
        List<ChannelList> channels = (List<ChannelList>) mBundle.getSerializable(ConstantDef.PAYMENT_CHANNELS_CHANNEL_LIST);
        // One row per channel, in list order. Each is inflated without attaching and then added by
        // addView.
        for (final ChannelList channel : channels) {
            View item = getLayoutInflater().inflate(R.layout.payment_channel_item, listView, false);
            ImageUtils.setAvatar(channel.getIcon_url(), (ImageView) ButterKnife.findById(item, R.id.payment_icon),
                    com.health.im.R.drawable.icon_default_pay);
            ((TextView) ButterKnife.findById(item, R.id.payment_name)).setText(channel.getName());
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Stored before the request so refreshPaymentChannelsSuccess can return the id
                    // with the voucher.
                    mChannelId = channel.getChannel_id();
                    requestVoucher(presenter, mBundle, mChannelId);
                }
            });
            listView.addView(item);
        }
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
    public void refreshPaymentChannelsSuccess(String result) {
        PaymentVoucherModel model = JSonUtils.parseObjectWithoutException(
                EvtarioHttpRequestUtil.parseDataObject(result).toJSONString(), PaymentVoucherModel.class);
        // An unparsable reply is only logged. No result is set and the screen stays open, so the
        // user can tap a channel again.
        if (model == null) {
            Logger.e(TAG, "invalid voucher, result = " + result);
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("charge", model);
        intent.putExtra("CommonConstantDef_channel_type", mChannelId);
        // RESULT_OK is set only here. Leaving the screen any other way keeps Android's default
        // RESULT_CANCELED with no data.
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void refreshPaymentChannelsFailure(String error) {
        // A failure leaves the screen open with its list, so another channel can be tried.
        ToastUtil.getInstance(this).makeText(error);
    }
}
