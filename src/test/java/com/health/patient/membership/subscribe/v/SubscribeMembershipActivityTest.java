/*
 * Walks from the level detail of a card without membership into the subscribe screen and on to
 * payment. With membershipFlag 0 in the level reply, the pay button opens the subscribe screen,
 * whose setup asks getPreMemberShipInfo for the same card id. Pay stays disabled until the
 * agreement check is clicked; after that the order request sends the fee, the card id and type 2,
 * and the unpaid-order reply makes the screen start a payment Intent that carries the order.
 */
package com.health.patient.membership.subscribe.v;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.evtario.patientbase.bean.Order;
import com.health.patient.membership.leveldetail.v.MemberShipLevelDetailActivity;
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
import static org.robolectric.Shadows.shadowOf;

/**
 * Job J3: from the level detail of a card without membership, the subscribe screen shows the card
 * and the served offer; paying waits for the agreement, then sends the subscription and goes on
 * to pay the unpaid order.
 */
@RunWith(RobolectricTestRunner.class)
public class SubscribeMembershipActivityTest {

    private StandInServer server;

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void showsTheOfferAndSendsTheSubscription() throws Exception {
        server = TestServer.start();
        server.replyData("getMemberShipLevel", "{\"membershipFlag\":0,\"flagText\":\"立即开通\",\"cardId\":\"c1\"}");
        server.replyData("getPreMemberShipInfo", "{\"membershipFee\":\"100\",\"agreeProtocolTips\":\"会员服务协议\","
                + "\"cardInfo\":{\"card_id\":\"c1\",\"name\":\"张三\",\"telephone\":\"13800000000\"},"
                + "\"infoList\":[{\"key\":\"会费\",\"value\":\"100元/年\"}]}");
        // orderStatus 0 with orderInfo is the unpaid-order case; its order_id M1 is what the
        // payment Intent must carry.
        server.replyData("getMemberShipOrder", "{\"orderStatus\":0,\"orderInfo\":{\"deal_src\":\"11\",\"order_id\":\"M1\",\"cost\":\"100\"}}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MemberShipLevelDetailActivity.class)
                .putExtra(MemberShipLevelDetailActivity.CARD_ID, "c1");
        MemberShipLevelDetailActivity level = Robolectric.buildActivity(MemberShipLevelDetailActivity.class, intent).setup().get();
        TestServer.settle(server);
        level.findViewById(R.id.pay).performClick();
        SubscribeMembershipActivity activity = Robolectric.buildActivity(SubscribeMembershipActivity.class,
                shadowOf(level).getNextStartedActivity()).setup().get();
        TestServer.settle(server);

        assertEquals("c1", JSON.parseObject(server.last("getPreMemberShipInfo").params).getString("cardId"));
        // The name is shown with a label in front of it, taken from cardInfo in the pre-info
        // reply.
        assertEquals("姓名：张三", ((TextView) activity.findViewById(R.id.name)).getText().toString());
        ListView offers = (ListView) activity.findViewById(R.id.info_list);
        // getView builds row 0 without any layout pass; its value text comes from the first
        // infoList entry.
        View row = offers.getAdapter().getView(0, null, offers);
        assertEquals("100元/年", ((TextView) row.findViewById(R.id.value)).getText().toString());

        View pay = activity.findViewById(R.id.pay);
        assertFalse(pay.isEnabled());
        // The agreement is checked before paying, which the disabled pay button above requires.
        activity.findViewById(R.id.check).performClick();
        pay.performClick();
        TestServer.settle(server);
        JSONObject sent = JSON.parseObject(server.last("getMemberShipOrder").params);
        // inputMoney is the membershipFee from the pre-info reply, 100, not an amount typed by the
        // user.
        assertEquals("100", sent.getString("inputMoney"));
        assertEquals("c1", sent.getString("cardId"));
        assertEquals(2, sent.getIntValue("type"));
        Intent payment = shadowOf(activity).getNextStartedActivity();
        // The payment screen is matched by its Intent action, and the order travels as a
        // Parcelable extra under the key order.
        assertEquals("taogu.intent.payment_processor", payment.getAction());
        assertEquals("M1", ((Order) payment.getParcelableExtra("order")).getOrder_id());
    }
}
