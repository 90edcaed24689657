/*
 * Checks the consult payment flow across three screens. The bill screen opens with order and
 * doctor extras, and its card is read after layout. Tapping pay starts the channel list for a
 * result, and choosing a row there sends the order request. The channel screen's result is then
 * handed back to the bill, which starts the payment SDK's activity with the served charge.
 */
package com.health.patient.confirmationbill.view;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.handmark.pulltorefresh.library.PullToRefreshMaterialListView;
import com.health.patient.paymentchannels.view.PaymentChannelsActivity;
import com.huabei.ligong.R;
import com.peldavan.materialList.view.MaterialListView;
import com.pingplusplus.android.PaymentActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import stubs.server.StandInServer;
import stubs.server.TestServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Confirmation bill (job E3): the served bill is shown; paying opens the bill's channel list, the
 * chosen channel is sent with the order and the patient's mobile, and its charge goes to the SDK.
 */
@RunWith(RobolectricTestRunner.class)
public class ConfirmationBillActivityTest {

    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void showsBillAndPaysThroughChosenChannel() throws Exception {
        server.replyData("go2ConsultPayForm", "{\"doctor_name\":\"王医生\",\"service_name\":\"图文咨询\",\"price\":\"20.00\","
                + "\"patient_mobile\":\"13800000000\",\"channel_list\":[{\"channel_id\":\"alipay\",\"name\":\"支付宝\"},"
                + "{\"channel_id\":\"wx\",\"name\":\"微信支付\"}]}");
        // charge is a JSON string inside the reply; the last assertion expects it to reach the SDK
        // unchanged.
        server.replyData("orderAdvice", "{\"orderId\":\"O1\",\"charge\":\"{\\\"channel\\\":\\\"wx\\\"}\"}");
        // The extras are keyed with the ConfirmationBillActivity: prefix that the bill screen
        // reads.
        Intent intent = new Intent().putExtra("ConfirmationBillActivity:orderId", "O1")
                .putExtra("ConfirmationBillActivity:doctor_guid", "D1");
        ConfirmationBillActivity bill = Robolectric.buildActivity(ConfirmationBillActivity.class, intent).setup().get();
        TestServer.settle(server);

        JSONObject sent = JSONObject.parseObject(server.last("go2ConsultPayForm").params);
        assertEquals("O1", sent.getString("orderId"));
        assertEquals("D1", sent.getString("doctor_guid"));
        // The card list sits inside a pull-to-refresh wrapper. Laying it out at 1000 by 2000
        // creates the card at position 0.
        MaterialListView list = (MaterialListView) ((PullToRefreshMaterialListView) bill
                .findViewById(com.health.im.R.id.pull_to_refresh_material_list_view)).getRefreshableView();
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        View card = list.getLayoutManager().findViewByPosition(0);
        assertEquals("王医生", ((TextView) card.findViewById(R.id.doctor_name)).getText().toString());
        assertEquals("20.00", ((TextView) card.findViewById(R.id.price)).getText().toString());

        card.findViewById(R.id.payment).performClick();
        // Pay starts the channel list for a result, and that request's intent is used to build the
        // channel screen, whose two rows match the two served channels.
        ShadowActivity.IntentForResult forChannel = shadowOf(bill).getNextStartedActivityForResult();
        PaymentChannelsActivity channels = Robolectric.buildActivity(PaymentChannelsActivity.class, forChannel.intent)
                .setup().get();
        ViewGroup rows = (ViewGroup) channels.findViewById(R.id.counseling_price_settings_view);
        assertEquals(2, rows.getChildCount());
        // Row 1 is the second served channel, wx, so the order request sends channel_id wx.
        rows.getChildAt(1).performClick();
        TestServer.settle(server);

        JSONObject order = JSONObject.parseObject(server.last("orderAdvice").params);
        assertEquals("wx", order.getString("channel_id"));
        assertEquals("O1", order.getString("order_id"));
        // telephone is the patient_mobile value from the bill reply.
        assertEquals("13800000000", order.getString("telephone"));
        assertEquals(Activity.RESULT_OK, shadowOf(channels).getResultCode());
        // Robolectric does not pass results between activities, so the channel screen's result
        // intent is handed to the bill with receiveResult.
        shadowOf(bill).receiveResult(forChannel.intent, Activity.RESULT_OK, shadowOf(channels).getResultIntent());
        Intent sdk = shadowOf(bill).getNextStartedActivityForResult().intent;
        assertEquals(PaymentActivity.class.getName(), sdk.getComponent().getClassName());
        // The charge string from orderAdvice is expected unchanged under the SDK's CHARGE extra.
        assertEquals("{\"channel\":\"wx\"}", sdk.getStringExtra("com.pingplusplus.android.PaymentActivity.CHARGE"));
    }
}
