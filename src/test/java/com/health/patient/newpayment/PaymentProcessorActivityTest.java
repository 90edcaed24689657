/*
 * Checks the payment screen: pay builds an order with id O1, card C1 and a given cost, launches
 * the processor and settles. chooseFirstChannel then answers the channel chooser the processor
 * opened for a result. Tests assert the params of the channel-list and payment requests, the
 * result screen started, toasts, and whether the processor is finishing. A zero cost skips the
 * chooser, and a cancelled choice skips payment.
 */
package com.health.patient.newpayment;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSONObject;
import com.evtario.patientbase.bean.Order;
import com.health.patient.newpaymentchannels.v.activity.PaymentChannelActivity;
import com.health.patient.paymentresult.v.activity.PaymentResultActivity;
import com.huabei.ligong.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import stubs.server.StandInServer;
import stubs.server.TestServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Choose a channel and pay (job E2): the order's channels are asked for, the chosen channel is
 * sent with the order, and the result screen follows; an order of no cost takes the zero-pay
 * channel without a choice.
 */
@RunWith(RobolectricTestRunner.class)
public class PaymentProcessorActivityTest {

    /**
     * A new server is started before each test and stopped after it.
     */
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * The settle after launch lets the first request the processor sends get its queued reply.
     * That request is the channel list for a priced order, or the payment itself for a zero-cost
     * one.
     */
    private PaymentProcessorActivity pay(String cost) throws InterruptedException {
        Order order = new Order();
        order.setDeal_src("5");
        order.setOrder_id("O1");
        order.setCost(cost);
        order.setCard_id("C1");
        // The processor is reached through its action string, with the order passed as a
        // Parcelable extra.
        Intent intent = new Intent("taogu.intent.payment_processor").putExtra("order", (android.os.Parcelable) order);
        PaymentProcessorActivity activity = Robolectric.buildActivity(PaymentProcessorActivity.class, intent).setup().get();
        TestServer.settle(server);
        return activity;
    }

    @Test
    public void choosingChannelSendsOrderAndChannel() throws Exception {
        server.replyData("getChannelInfoList", "{\"channel_list\":[{\"channelId\":\"0\",\"channelType\":\"0\","
                + "\"name\":\"就诊卡支付\",\"money\":\"100.00\"}]}");
        server.replyData("dealPayment", "{\"order_id\":\"O1\"}");
        PaymentProcessorActivity processor = pay("25.50");

        // The channel list is asked for with the order's id and card.
        JSONObject channelParams = JSONObject.parseObject(server.last("getChannelInfoList").params);
        assertEquals("O1", channelParams.getString("order_id"));
        assertEquals("C1", channelParams.getString("card_id"));
        chooseFirstChannel(processor);

        JSONObject payParams = JSONObject.parseObject(server.last("dealPayment").params);
        assertEquals("O1", payParams.getString("order_id"));
        assertEquals("0", payParams.getString("channel_id"));
        assertEquals("0", payParams.getString("channel_type"));
        // cost is the order's 25.50, not the channel's money value of 100.00.
        assertEquals("25.50", payParams.getString("cost"));
        Intent result = shadowOf(processor).getNextStartedActivity();
        assertEquals(PaymentResultActivity.class.getName(), result.getComponent().getClassName());
        // The result screen gets the order id from the payment reply.
        assertEquals("O1", result.getStringExtra("order_id"));
    }

    /** WeChat pay (channel type 1, a c_wx charge) goes to WeChat, which isn't on this device. */
    @Test
    public void weChatChargeWithoutWeChatInstalledSaysSo() throws Exception {
        server.replyData("getChannelInfoList", "{\"channel_list\":[{\"channelId\":\"3\",\"channelType\":\"1\","
                + "\"name\":\"微信支付\",\"money\":\"25.50\"}]}");
        // charge is a JSON document held as a string inside the reply, hence the double escaping:
        // once for Java, once for the JSON string. Its channel is c_wx, with credentials under the
        // same key.
        server.replyData("dealPayment", "{\"order_id\":\"O1\",\"charge\":\"{\\\"channel\\\":\\\"c_wx\\\","
                + "\\\"credential\\\":{\\\"c_wx\\\":{\\\"appId\\\":\\\"wx1\\\",\\\"prepayId\\\":\\\"P1\\\"}}}\"}");
        chooseFirstChannel(pay("25.50"));

        assertEquals("1", JSONObject.parseObject(server.last("dealPayment").params).getString("channel_type"));
        // The toast says the matching client app is not installed; the test environment has none.
        assertEquals("您还未安装微信客户端", ShadowToast.getTextOfLatestToast());
    }

    /** A channel-1 pay whose reply holds no charge says the charge is invalid and ends. */
    @Test
    public void payReplyWithoutChargeSaysTheChargeIsInvalid() throws Exception {
        server.replyData("getChannelInfoList", "{\"channel_list\":[{\"channelId\":\"3\",\"channelType\":\"1\"}]}");
        server.replyData("dealPayment", "{\"order_id\":\"O1\"}");
        PaymentProcessorActivity processor = pay("25.50");
        chooseFirstChannel(processor);

        // With no charge in the reply, the processor shows the invalid-charge message and finishes
        // instead of opening a result screen.
        assertEquals(processor.getString(R.string.dailog_chager_invalid_msg), ShadowToast.getTextOfLatestToast());
        assertTrue(processor.isFinishing());
    }

    /**
     * Expects the processor to have opened the channel chooser for a result. It builds the chooser
     * with that intent, clicks the first row, and checks the chooser set RESULT_OK. It then hands
     * the chooser's result intent back to the processor and settles, so the dealPayment request is
     * answered.
     */
    private void chooseFirstChannel(PaymentProcessorActivity processor) throws InterruptedException {
        ShadowActivity.IntentForResult forChannel = shadowOf(processor).getNextStartedActivityForResult();
        assertEquals(PaymentChannelActivity.class.getName(), forChannel.intent.getComponent().getClassName());

        PaymentChannelActivity channels = Robolectric.buildActivity(PaymentChannelActivity.class, forChannel.intent)
                .setup().get();
        ViewGroup rows = (ViewGroup) channels.findViewById(R.id.counseling_price_settings_view);
        rows.getChildAt(0).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(channels).getResultCode());
        // The original request intent is passed back so Robolectric can match the result to the
        // request code the processor used.
        shadowOf(processor).receiveResult(forChannel.intent, Activity.RESULT_OK, shadowOf(channels).getResultIntent());
        TestServer.settle(server);
    }

    @Test
    public void zeroPayOrderTakesZeroPayChannel() throws Exception {
        // Only the payment reply is queued, since a zero-cost order is expected not to ask for
        // channels.
        server.replyData("dealPayment", "{\"order_id\":\"O1\",\"isFreePay\":true,\"freePayResult\":true}");
        PaymentProcessorActivity processor = pay("0.00");

        // last returns null for a request name that was never recorded.
        assertNull(server.last("getChannelInfoList"));
        JSONObject payParams = JSONObject.parseObject(server.last("dealPayment").params);
        // Channel id 5 and type 1 are sent without any user choice.
        assertEquals("5", payParams.getString("channel_id"));
        assertEquals("1", payParams.getString("channel_type"));
        Intent result = shadowOf(processor).getNextStartedActivity();
        assertEquals(PaymentResultActivity.class.getName(), result.getComponent().getClassName());
        assertEquals("1", result.getStringExtra("channel_type"));
    }

    /** Backing out of the channel choice cancels: nothing is paid and no result screen follows. */
    @Test
    public void cancelledChannelChoiceEndsWithoutPaying() throws Exception {
        server.replyData("getChannelInfoList", "{\"channel_list\":[{\"channelId\":\"3\",\"channelType\":\"1\"}]}");
        PaymentProcessorActivity processor = pay("25.50");
        ShadowActivity.IntentForResult forChannel = shadowOf(processor).getNextStartedActivityForResult();
        // Robolectric records a start-for-result in the plain started-activity queue too; this
        // drains it, so the null check below only sees starts made after the cancel.
        shadowOf(processor).getNextStartedActivity();
        // A cancel with no result data, as when the user backs out of the chooser.
        shadowOf(processor).receiveResult(forChannel.intent, Activity.RESULT_CANCELED, null);
        TestServer.settle(server);

        assertNull(server.last("dealPayment"));
        assertNull(shadowOf(processor).getNextStartedActivity());
        assertTrue(processor.isFinishing());
    }
}
