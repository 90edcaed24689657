/*
 * Drives the visit-card balance screen in Robolectric against a server that answers each endpoint
 * name with a canned reply, and checks both what the screen sends and what it shows. Each test
 * registers its replies with replyData before opening the screen, because the balance request goes
 * out while the activity is being set up. The open helper starts the screen through its static
 * start method, builds the activity from the Intent that start fired, and waits until the balance
 * request has been recorded. server.last and server.requests then read back the recorded
 * parameters, which are parsed as JSON.
 */
package com.health.patient.medicalcardrechargeInfo;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.health.patient.registrationpeople.RegistrationPeopleActivity;
import com.huabei.ligong.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.server.StandInServer;
import stubs.server.TestServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The balance of a visit card as the server reports it.
 */
@RunWith(RobolectricTestRunner.class)
public class MedicalCardRechargeInfoActivityTest {

    /**
     * Each test gets its own server from TestServer.start in setUp, and tearDown stops it, so
     * replies and recorded requests belong to one test.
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
     * Goes through start rather than a hand-built Intent, so the extras that start puts in are
     * covered too; getNextStartedActivity returns the Intent that start fired on the application.
     * It waits until the medicalCardChargeInfo request is recorded before settling, so callers can
     * read server.last for it without getting null.
     */
    private MedicalCardRechargeInfoActivity open(String cardId) throws Exception {
        MedicalCardRechargeInfoActivity.start(RuntimeEnvironment.getApplication(), cardId);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        MedicalCardRechargeInfoActivity activity = Robolectric.buildActivity(MedicalCardRechargeInfoActivity.class,
                intent).setup().get();
        TestServer.until(() -> server.last("medicalCardChargeInfo") != null);
        TestServer.settle(server);
        return activity;
    }

    private static String text(MedicalCardRechargeInfoActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void showsBalanceOfCard() throws Exception {
        // show_refund_btn "0" pairs with the last assertion of this test: the refund button
        // draw_back stays GONE.
        server.replyData("medicalCardChargeInfo", "{\"flag\":1,\"show_refund_btn\":\"0\",\"cardInfo\":"
                + "{\"card_id\":\"c1\",\"name\":\"张三\",\"balance\":\"125.50\",\"card_no\":\"0001\"}}");

        MedicalCardRechargeInfoActivity activity = open("c1");

        // The cardId the screen sends is the id passed to start, c1 here.
        assertEquals("c1", JSONObject.parseObject(server.last("medicalCardChargeInfo").params).getString("cardId"));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.medical_fl).getVisibility());
        assertEquals("张三", text(activity, com.health.im.R.id.patient));
        assertEquals("125.50", text(activity, R.id.medical_card_balance));
        // The card number is not shown raw but with a label and a full-width colon in front of it.
        assertEquals("就诊卡号： 0001", text(activity, R.id.medical_card_number));
        assertEquals(View.GONE, activity.findViewById(R.id.draw_back).getVisibility());
    }

    @Test
    public void noCardPromptsToAddOne() throws Exception {
        // flag 0 with an empty cardInfo object and flag 0 with no cardInfo key at all must both
        // end in the same add-card prompt; the loop opens the screen again for each reply.
        for (String reply : new String[]{"{\"flag\":0,\"cardInfo\":{}}", "{\"flag\":0}"}) {
            server.replyData("medicalCardChargeInfo", reply);

            // An empty card id is passed, as for a user who has no card yet.
            MedicalCardRechargeInfoActivity activity = open("");

            assertEquals(View.GONE, activity.findViewById(R.id.medical_fl).getVisibility());
            assertEquals(View.VISIBLE, activity.findViewById(R.id.no_medical_fl).getVisibility());
            assertEquals(activity.getString(R.string.my_bill_btn_add_visiting), text(activity, R.id.next_step));
        }
    }

    /**
     * Switching the card: the visit card picked in the card list is the one whose balance shows.
     */
    @Test
    public void switchedCardShowsItsBalance() throws Exception {
        // This reply answers only the first balance request for c1; it is replaced before the
        // second request is made.
        server.replyData("medicalCardChargeInfo", "{\"flag\":1,\"cardInfo\":{\"card_id\":\"c1\",\"name\":\"张三\",\"balance\":\"1\"}}");
        server.replyData("hospitalRegistrationCardList", "{\"card_list\":[{\"card_id\":\"c1\",\"name\":\"张三\"},"
                + "{\"card_id\":\"c2\",\"name\":\"李四\"}]}");
        MedicalCardRechargeInfoActivity activity = open("c1");

        // switchVisiting takes a View, and null is enough here because its code does not need the
        // clicked view to open the card list.
        activity.switchVisiting(null);
        RegistrationPeopleActivity people = Robolectric.buildActivity(RegistrationPeopleActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        TestServer.until(() -> server.last("hospitalRegistrationCardList") != null);
        TestServer.settle(server);
        // The reply is swapped after the card list has loaded and before the click, so the second
        // balance request gets c2's data while the first one got c1's.
        server.replyData("medicalCardChargeInfo", "{\"flag\":1,\"cardInfo\":{\"card_id\":\"c2\",\"name\":\"李四\",\"balance\":\"30\"}}");
        ListView list = (ListView) people.findViewById(R.id.card_list);
        // A ListView creates its child views only after measure and layout; without these two
        // calls getChildAt(1) returns null.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        // Position 1 is the second card in card_list, c2.
        list.performItemClick(list.getChildAt(1), 1, 1);
        // A second balance request shows that the pick made in the card list was passed back to
        // the first activity and made it reload.
        TestServer.until(() -> server.requests("medicalCardChargeInfo").size() == 2);
        TestServer.settle(server);

        assertEquals("c2", JSONObject.parseObject(server.last("medicalCardChargeInfo").params).getString("cardId"));
        assertEquals("李四", text(activity, com.health.im.R.id.patient));
        assertEquals("30", text(activity, R.id.medical_card_balance));
    }
}
