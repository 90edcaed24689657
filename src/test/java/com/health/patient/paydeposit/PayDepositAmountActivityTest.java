/*
 * Checks that the deposit amount screen refuses an empty amount before any request, and that a
 * typed amount creates the deposit order. The screen sends createInHospitalRegistration with the
 * card and the amount. The reply's order then goes in a parcelable Order to the payment_processor
 * action.
 */
package com.health.patient.paydeposit;

import android.content.Intent;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.evtario.patientbase.bean.Order;
import com.huabei.ligong.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubs.server.StandInServer;
import stubs.server.TestServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Pay a hospitalization deposit (job E4): no amount is refused before anything is sent; an amount
 * makes the deposit order, which goes on to the payment screen.
 */
@RunWith(RobolectricTestRunner.class)
public class PayDepositAmountActivityTest {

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
    public void emptyAmountIsRefusedAndAmountIsSent() throws Exception {
        // The reply is queued up front; the empty-amount click must not use it.
        server.replyData("createInHospitalRegistration", "{\"deal_src\":\"7\",\"order_id\":\"D1\",\"cost\":\"500\"}");
        // The screen is reached by its action, with the card number as the card_no extra.
        Intent intent = new Intent("taogu.intent.pay_deposit_amount").putExtra("card_no", "C1");
        PayDepositAmountActivity activity = Robolectric.buildActivity(PayDepositAmountActivity.class, intent).setup().get();

        // settle runs even here, so a request sent by mistake would be recorded before the check.
        activity.findViewById(R.id.pay).performClick();
        TestServer.settle(server);
        assertEquals("请输入缴纳金额", ShadowToast.getTextOfLatestToast());
        // Nothing reaches the server for an empty amount.
        assertNull(server.last("createInHospitalRegistration"));

        ((EditText) activity.findViewById(R.id.amount)).setText("500");
        activity.findViewById(R.id.pay).performClick();
        TestServer.settle(server);
        JSONObject params = JSONObject.parseObject(server.last("createInHospitalRegistration").params);
        // The card_no extra is sent as card_id, and the typed text is sent as cost, unchanged.
        assertEquals("C1", params.getString("card_id"));
        assertEquals("500", params.getString("cost"));
        Intent pay = shadowOf(activity).getNextStartedActivity();
        assertEquals("taogu.intent.payment_processor", pay.getAction());
        // The Order handed on carries the order_id from the reply, not anything typed.
        assertEquals("D1", ((Order) pay.getParcelableExtra("order")).getOrder_id());
    }
}
