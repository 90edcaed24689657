/*
 * Takes the bills feature through three states in one test: logged out, logged in with no card,
 * and after a card is added and then switched. HomeItem.home builds the home screen from the
 * patientFirstPage reply, and HomeItem.tap returns the intent a tapped item starts. Each reply is
 * registered before the step that sends its request. TestServer.until waits for the getBillList
 * request count to reach 2 and then 3, so each set of checks runs only after the bills screen has
 * fetched again.
 */
package com.health.patient.mybill;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.alibaba.fastjson.JSONObject;
import com.health.im.AppSharedPreferencesHelper;
import com.health.patient.elnotro.login.LoginActivityV2;
import com.health.patient.registrationpeople.AddRegistrationCardActivity;
import com.health.patient.registrationpeople.RegistrationPeopleActivity;
import com.health.patient.tabsummary.HomeItem;
import com.health.patient.tabsummary.RecyclerSummaryNetHosActivity;
import com.huabei.ligong.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.server.StandInServer;
import stubs.server.TestServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * My bills (job E5) from the home item "wodezhangdan": logged out it asks to log in first; then,
 * with no card, the bills of the card added, by month, and those of the card switched to.
 */
@RunWith(RobolectricTestRunner.class)
public class MyBillActivityTest {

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
    public void homeItemLogsInThenShowsBillsOfAddedAndSwitchedCard() throws Exception {
        // The home config holds one item with funcionid "wodezhangdan" and needLogin true, which
        // is why the first tap goes to login.
        server.replyData("patientFirstPage", "{\"first_page\":[{\"first_page_array\":["
                + "{\"funcionid\":\"wodezhangdan\",\"title\":\"我的账单\",\"needLogin\":true}]}]}");
        // flag 0 is the no-card answer, which leaves the no-card panel visible.
        server.replyData("getBillList", "{\"flag\":0}");
        RecyclerSummaryNetHosActivity home = HomeItem.home(server);

        // Logged out: the item opens the login screen and asks nothing.
        assertEquals(LoginActivityV2.getAction(home), HomeItem.tap(home, "我的账单").getAction());
        // While logged out, no getBillList request may be sent at all.
        assertTrue(server.requests("getBillList").isEmpty());

        // Logging in is done by writing uid and token into shared preferences; the same home
        // activity is tapped again without being rebuilt.
        AppSharedPreferencesHelper.setCurrentUid("u-1");
        AppSharedPreferencesHelper.setCurrentUserToken("tok-1");
        Intent intent = HomeItem.tap(home, "我的账单");
        assertEquals(MyBillActivity.class.getName(), intent.getComponent().getClassName());
        MyBillActivity bills = Robolectric.buildActivity(MyBillActivity.class, intent).setup().get();
        TestServer.settle(server);
        JSONObject sent = JSONObject.parseObject(server.last("getBillList").params);
        // The first query has type "0" and no card_id key; fastjson's getString returns null for a
        // missing key.
        assertEquals("0", sent.getString("type"));
        assertEquals(null, sent.getString("card_id"));
        assertEquals("tok-1", server.last("getBillList").token);
        assertEquals(View.VISIBLE, bills.findViewById(R.id.my_bill_no_card).getVisibility());

        // No card yet: the card added is the one whose bills show.
        bills.findViewById(R.id.my_bill_add_card).performClick();
        // The add-card screen is built from the intent the bills screen started. Its submit sends
        // hospitalRegistrationCardAdd, which is answered with card c1 and health card h1.
        AddRegistrationCardActivity add = Robolectric.buildActivity(AddRegistrationCardActivity.class,
                shadowOf(bills).getNextStartedActivity()).setup().get();
        server.replyData("hospitalRegistrationCardAdd", "{\"card_id\":\"c1\",\"health_card_id\":\"h1\"}");
        ((EditText) add.findViewById(com.health.im.R.id.patient_name_content)).setText("张三");
        ((EditText) add.findViewById(R.id.confirm_code)).setText("1234");
        // The second bill reply has flag 1 and one month group of two bills. It is registered
        // before submit because adding the card leads to the refetch.
        server.replyData("getBillList", "{\"flag\":1,\"name\":\"张三\",\"card_id\":\"c1\",\"health_card_id\":\"h1\","
                + "\"balance\":\"12.50\",\"prompt_txt\":\"仅显示近三个月账单\",\"array\":[{\"month\":\"2017-05\",\"array\":"
                + "[{\"billId\":\"B001\"},{\"billId\":\"B002\"}]}]}");
        add.findViewById(R.id.submit).performClick();
        // Waiting for a second getBillList request shows that the bills screen fetched again after
        // the card was added; settle then lets that reply be applied.
        TestServer.until(() -> server.requests("getBillList").size() == 2);
        TestServer.settle(server);

        // The refetch carries both ids taken from the card-add reply.
        sent = JSONObject.parseObject(server.last("getBillList").params);
        assertEquals("c1", sent.getString("card_id"));
        assertEquals("h1", sent.getString("health_card_id"));
        assertEquals(View.GONE, bills.findViewById(R.id.my_bill_no_card).getVisibility());
        assertEquals("我的账单", ((com.seldafen.widget.SystemTitle) bills.findViewById(R.id.system_title)).getTitle());
        // TestServer.text reads a view's text by id within the decor view. The card and balance
        // labels put a prefix before the served values.
        assertEquals("张三", TestServer.text(bills.getWindow().getDecorView(), R.id.my_bill_name));
        assertEquals("就诊卡号：c1", TestServer.text(bills.getWindow().getDecorView(), R.id.my_bill_card));
        assertEquals("余额：12.50", TestServer.text(bills.getWindow().getDecorView(), R.id.my_bill_balance));
        assertEquals("仅显示近三个月账单", TestServer.text(bills.getWindow().getDecorView(), R.id.my_bill_prompt));
        // The adapter flattens groups into one month entry followed by its bills. One month plus 2
        // bills gives 3 entries: the month is at index 0 and the second bill at index 2.
        ListView list = TestServer.laidOut((ListView) bills.findViewById(R.id.my_bill_list));
        assertEquals(3, list.getAdapter().getCount());
        assertEquals("2017-05", list.getAdapter().getItem(0));
        assertEquals("B002", list.getAdapter().getItem(2));

        // The card switch: the visit card picked is the one whose bills show.
        server.replyData("hospitalRegistrationCardList", "{\"card_list\":[{\"card_id\":\"c1\",\"name\":\"张三\"},"
                + "{\"card_id\":\"c2\",\"name\":\"李四\",\"health_card_id\":\"h2\"}]}");
        bills.findViewById(R.id.my_bill_switch_card).performClick();
        // Building the people screen and settling sends hospitalRegistrationCardList with the
        // reply above.
        RegistrationPeopleActivity people = Robolectric.buildActivity(RegistrationPeopleActivity.class,
                shadowOf(bills).getNextStartedActivity()).setup().get();
        TestServer.settle(server);
        // The third reply has two month groups of one bill each. Flattened, that is 2 + 2 = 4
        // entries: the second month is at index 2 and its bill at 3.
        server.replyData("getBillList", "{\"flag\":1,\"name\":\"李四\",\"card_id\":\"c2\",\"balance\":\"0\",\"array\":["
                + "{\"month\":\"2017-04\",\"array\":[{\"billId\":\"B101\"}]},{\"month\":\"2017-03\",\"array\":[{\"billId\":\"B102\"}]}]}");
        ListView cards = TestServer.laidOut((ListView) people.findViewById(R.id.card_list));
        // Clicking position 1 picks c2. The bills screen must then fetch a third time with c2's
        // ids.
        cards.performItemClick(cards.getChildAt(1), 1, 1);
        TestServer.until(() -> server.requests("getBillList").size() == 3);
        TestServer.settle(server);

        sent = JSONObject.parseObject(server.last("getBillList").params);
        assertEquals("c2", sent.getString("card_id"));
        assertEquals("h2", sent.getString("health_card_id"));
        assertEquals("李四", TestServer.text(bills.getWindow().getDecorView(), R.id.my_bill_name));
        // The same ListView object, kept from before the switch, now reports the new count.
        assertEquals(4, list.getAdapter().getCount());
        assertEquals("2017-03", list.getAdapter().getItem(2));
        assertEquals("B102", list.getAdapter().getItem(3));
    }
}
