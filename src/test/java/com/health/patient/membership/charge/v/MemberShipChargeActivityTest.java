/*
 * Checks the membership recharge screen: it loads the offer text, starts with pay disabled,
 * rewrites the typed amount and asks the server what it is worth, then sends the amount and the
 * card id when paying. The server is started in the test body and stopped in tearDown.
 */
package com.health.patient.membership.charge.v;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.huabei.ligong.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.server.StandInServer;
import stubs.server.TestServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/**
 * Job J2: the recharge screen shows the offer, cleans an amount with a leading zero before
 * converting it, and sends the amount when paying.
 */
@RunWith(RobolectricTestRunner.class)
public class MemberShipChargeActivityTest {

    private StandInServer server;

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void leadingZeroIsDroppedAndTheAmountIsSent() throws Exception {
        server = TestServer.start();
        server.replyData("getRechargeInfo", "{\"title\":\"充值说明\",\"infoArr\":[\"充1000送100\"]}");
        server.replyData("getRechargeAmount", "{\"outputNum\":\"55\"}");
        // This reply answers the pay request; the test checks only what that request sends.
        server.replyData("getMemberShipOrder", "{\"orderStatus\":1,\"statusMsg\":\"暂不可充值\"}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MemberShipChargeActivity.class)
                .putExtra(MemberShipChargeActivity.CARD_ID, "c1");
        MemberShipChargeActivity activity = Robolectric.buildActivity(MemberShipChargeActivity.class, intent).setup().get();
        TestServer.settle(server);
        assertEquals("充值说明", ((TextView) activity.findViewById(R.id.des_title)).getText().toString());
        TextView pay = activity.findViewById(R.id.pay);
        // Pay starts disabled while no amount has been entered.
        assertFalse(pay.isEnabled());

        EditText input = activity.findViewById(R.id.input);
        // Typing 05 is rewritten in the field to 5, and only one amount request goes out, for 5
        // and not also for 05.
        input.setText("05");
        TestServer.settle(server);
        assertEquals("5", input.getText().toString());
        assertEquals(1, server.requests("getRechargeAmount").size());
        assertEquals("5", JSON.parseObject(server.last("getRechargeAmount").params).getString("inputNum"));
        // The credited value shown is the server's outputNum unchanged, 55 for an input of 5.
        assertEquals("55", ((TextView) activity.findViewById(R.id.actual_value)).getText().toString());

        pay.performClick();
        TestServer.settle(server);
        JSONObject sent = JSON.parseObject(server.last("getMemberShipOrder").params);
        // The sent amount is the rewritten 5, and the card id comes from the CARD_ID extra.
        assertEquals("5", sent.getString("inputMoney"));
        assertEquals("c1", sent.getString("cardId"));
    }
}
