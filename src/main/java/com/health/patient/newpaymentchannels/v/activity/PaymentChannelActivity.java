/*
 * Lets the user pick one payment channel from a list passed in the launching intent and returns it
 * as the activity result. Each channel becomes a clickable row. A channel of type "0" must hold
 * more money than the order cost, or a toast blocks the choice. A remaining-time label comes from
 * the extras and is refreshed by CountDownPaymentEvent, and PaymentEndLineEvent closes the screen.
 * Leaving by back or doBack posts ClosePaymentEvent.
 */
package com.health.patient.newpaymentchannels.v.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.health.patient.newpaymentchannels.event.ClosePaymentEvent;
import com.health.patient.newpaymentchannels.event.CountDownPaymentEvent;
import com.health.patient.newpaymentchannels.event.PaymentEndLineEvent;
import com.health.patient.newpaymentchannels.m.Channel;
import com.health.patient.newpaymentchannels.v.PaymentChannelAdapter;
import com.health.patient.newpaymentchannels.v.PaymentChannelItemView;
import com.huabei.ligong.R;
import com.evtario.patientbase.PatientBaseActivity;
import com.seldafen.util.EventBusUtils;
import com.seldafen.util.Logger;
import com.seldafen.util.ToastUtil;

import java.util.List;

public class PaymentChannelActivity extends PatientBaseActivity {
    @BindView(com.seldafen.R.id.count_down)
    TextView countDown;//倒计时
    @BindView(R.id.top_span)
    View topSpan;//在倒计时之上的间隔
    @BindView(R.id.counseling_price_settings_view)
    LinearLayout channelListView;

    /**
     * Channel list read from the extras and turned into rows once, when the content is set.
     */
    private List<Channel> mChannels;
    /**
     * Remaining payment time in seconds; zero means no countdown is shown until a
     * CountDownPaymentEvent arrives.
     */
    private long mCountDown;
    /**
     * Order cost as text, parsed as a float and compared against a channel's money for channels of
     * type "0".
     */
    private String mCost;
    private final AdapterView.OnItemClickListener onItemClickListener
            = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            if (view instanceof PaymentChannelItemView) {
                PaymentChannelItemView piv = (PaymentChannelItemView) view;
                final Channel channel = piv.getData();
                if (TextUtils.equals(channel.getChannelType(), "0")
                        && !isBalanceAdequateWithMedicalCard(channel)) {
                    ToastUtil.getInstance(PaymentChannelActivity.this).makeText(R.string.toast_balance);
                } else {
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("channel", channel);
                    intent.putExtras(bundle);
                    PaymentChannelActivity.this.setResult(RESULT_OK, intent);
                    PaymentChannelActivity.this.finish();
                }
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_channel);
    }

    @Override
    public void onContentChanged() {
        super.onContentChanged();
        // setContentView triggers this callback, so the extras are read and the rows built as soon
        // as the layout is in place. analysisBundleExtras must come first because initData uses
        // mChannels.
        analysisBundleExtras();
        initData();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Posts a ClosePaymentEvent with failure left false after the default back handling.
        EventBusUtils.postEventBus(new ClosePaymentEvent());
    }

    private void analysisBundleExtras() {
        final Bundle bundle = getIntent().getExtras();
        if (bundle == null) {
            Logger.e("bundle is null");
        } else {
            // A missing count_down key yields 0 and a missing cost yields null, which makes every
            // balance check for type "0" fail.
            mChannels = (List<Channel>) bundle.getSerializable("PaymentChannelsActivity:channel_list");
            mCost = bundle.getString("cost");
            mCountDown = bundle.getLong("count_down");
        }
    }

    public void doBack(View view) {
        EventBusUtils.postEventBus(new ClosePaymentEvent());
        finish();
    }

    private void initData() {
        buildPaymentChannelListCard(mChannels);
    }

    public void buildPaymentChannelListCard(List<Channel> data) {
        // The adapter only produces row views here. They are added to a LinearLayout, so clicks
        // are wired on each row instead of through an item-click listener.
        PaymentChannelAdapter adapter = new PaymentChannelAdapter(this);
        adapter.setDatas(data);

        if (null != channelListView) {
            for (int i = 0; i < adapter.getCount(); ++i) {
                View v = adapter.getView(i, null, channelListView);
                channelListView.addView(v);
                v.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (v instanceof PaymentChannelItemView) {
                            PaymentChannelItemView piv = (PaymentChannelItemView) v;
                            final Channel channel = piv.getData();
                            // Type "0" is accepted only when its money exceeds the cost; otherwise
                            // a toast is shown and the screen stays open.
                            if (TextUtils.equals(channel.getChannelType(), "0")
                                    && !isBalanceAdequateWithMedicalCard(channel)) {
                                ToastUtil.getInstance(PaymentChannelActivity.this).makeText(R.string.toast_balance);
                            } else {
                                // The chosen channel goes back under the "channel" key with
                                // RESULT_OK before finishing.
                                Intent intent = new Intent();
                                Bundle bundle = new Bundle();
                                bundle.putSerializable("channel", channel);
                                intent.putExtras(bundle);
                                PaymentChannelActivity.this.setResult(RESULT_OK, intent);
                                PaymentChannelActivity.this.finish();
                            }
                        }
                    }
                });
            }
        }
        if (mCountDown > 0) {
            // Example: 125 seconds gives min 2 and sec 5, shown after the fixed prefix as 02:05.
            final long min = mCountDown / 60;
            final long sec = mCountDown % 60;
            if (null != countDown) {
                countDown.setVisibility(View.VISIBLE);
                countDown.setText("\u60a8\u5df2\u6302\u53f7\u6210\u529f\uff0c\u652f\u4ed8\u65f6\u95f4\u8fd8\u5269" + String.format("%02d:%02d", min, sec));
            }
            if (null != topSpan) {
                topSpan.setVisibility(View.VISIBLE);
            }
        }
    }

    private boolean isBalanceAdequateWithMedicalCard(final Channel channel) {
        boolean ret = false;
        try {
            if (!TextUtils.isEmpty(channel.getMoney()) && !TextUtils.isEmpty(mCost)) {
                final float cash = Float.parseFloat(channel.getMoney());
                final float c = Float.parseFloat(mCost);
                // Strictly greater: money "50" against cost "50" fails, while "100.5" against "80"
                // passes. Empty or unparsable values also leave ret false.
                if (cash > c) ret = true;
            }
        } catch (NumberFormatException nfe) {
            Logger.w("money conversion exception");
        }
        return ret;
    }

    @Override
    public void onEventMainThread(Object event) {
        if (event instanceof CountDownPaymentEvent) {
            CountDownPaymentEvent et = (CountDownPaymentEvent) event;
            // Each event replaces the label text; for example, 59 shows as 00:59, and a label
            // hidden at start becomes visible.
            final long second = et.countDown();
            final long min = second / 60;
            final long sec = second % 60;
            if (null != countDown) {
                countDown.setVisibility(View.VISIBLE);
                countDown.setText(String.format("\u60a8\u5df2\u6302\u53f7\u6210\u529f\uff0c\u652f\u4ed8\u65f6\u95f4\u8fd8\u5269%02d:%02d", min, sec));
            }
            if (null != topSpan) {
                topSpan.setVisibility(View.VISIBLE);
            }
        } else if (event instanceof PaymentEndLineEvent) {
            // Finishes without setting a result or posting ClosePaymentEvent, so the caller
            // receives the default cancelled result.
            finish();
        } else {
            // Any other event goes to the base activity's handler.
            super.onEventMainThread(event);
        }
    }
}
