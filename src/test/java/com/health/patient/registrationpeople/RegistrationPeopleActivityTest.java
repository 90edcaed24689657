/*
 * Checks RegistrationPeopleActivity, the visit card list, against a StandInServer primed in setUp
 * with two cards. c1 is the default and cannot be deleted, and c2 can. Every test opens the screen
 * through open, which uses the app's own entry points and waits for the list request. The tests
 * then read rows laid out by row. Making c2 the default or deleting it sends that card's id and is
 * followed by a second list request. In pick mode, a row click posts a SelectVisitCardEvent on the
 * default EventBus and finishes the screen.
 */
package com.health.patient.registrationpeople;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.alibaba.fastjson.JSONObject;
import com.evtario.patientbase.event.SelectVisitCardEvent;
import com.health.im.AppSharedPreferencesHelper;
import com.health.patient.IntentUtils;
import com.huabei.ligong.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import de.greenrobot.event.EventBus;
import stubs.server.StandInServer;
import stubs.server.TestServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static stubs.server.TestServer.text;

/**
 * Visit cards: the list from the server, making a card the default, deleting one, picking one.
 */
@RunWith(RobolectricTestRunner.class)
public class RegistrationPeopleActivityTest {

    /**
     * c1 carries display_card_no and c2 only card_no; the list test expects 0001 and 0002 in the
     * card number view, so both fields reach it. is_default is a string and can_delete a number.
     */
    private static final String CARDS = "{\"card_list\":["
            + "{\"card_id\":\"c1\",\"name\":\"张三\",\"display_card_no\":\"0001\",\"is_default\":\"1\",\"can_delete\":0},"
            + "{\"card_id\":\"c2\",\"name\":\"李四\",\"card_no\":\"0002\",\"is_default\":\"0\",\"can_delete\":1}]}";

    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
        AppSharedPreferencesHelper.setCurrentUserToken("tok-1");
        // Primed before open in every test, because the screen asks for the list as soon as it is
        // set up.
        server.replyData("hospitalRegistrationCardList", CARDS);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Opens the screen with the intent the app sends: the card list entry, or picking a card.
     */
    private RegistrationPeopleActivity open(boolean pick) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // In pick mode c1 is passed as the card already chosen; the pick test expects row 0 to
        // carry the selected mark for it.
        if (pick) {
            RegistrationPeopleActivity.selectRegistrationCard(app, "c1");
        } else {
            IntentUtils.gotoRegistrationCardListUI(app, null);
        }
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(RegistrationPeopleActivity.class.getName(),
                app.getPackageManager().resolveActivity(intent, 0).activityInfo.name);
        RegistrationPeopleActivity activity = Robolectric.buildActivity(RegistrationPeopleActivity.class, intent)
                .setup().get();
        // Every test reads from the list first, so open returns only after the list request is
        // recorded.
        TestServer.until(() -> server.last("hospitalRegistrationCardList") != null);
        TestServer.settle(server);
        return activity;
    }

    /**
     * A ListView creates no child views until it is measured and laid out. The 1000 by 2000 box is
     * large enough for both rows, so getChildAt(position) matches the adapter position. Each call
     * lays the list out again.
     */
    private static View row(RegistrationPeopleActivity activity, int position) {
        ListView list = (ListView) activity.findViewById(R.id.card_list);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        return list.getChildAt(position);
    }

    @Test
    public void listsCardsFromServer() throws Exception {
        RegistrationPeopleActivity activity = open(false);

        assertEquals("tok-1", server.last("hospitalRegistrationCardList").token);
        View first = row(activity, 0);
        View second = row(activity, 1);
        assertEquals("张三", text(first, R.id.name));
        assertEquals("0001", text(first, R.id.card_number));
        assertEquals("0002", text(second, R.id.card_number));
        // The default mark follows is_default: "1" on c1 shows it and "0" on c2 hides it.
        assertEquals(View.VISIBLE, first.findViewById(R.id.default_mark).getVisibility());
        assertEquals(View.GONE, second.findViewById(R.id.default_mark).getVisibility());
        // c1 has can_delete 0, so its delete button is hidden.
        assertEquals(View.GONE, first.findViewById(R.id.delete_btn).getVisibility());
        // With two cards served, the empty layout stays hidden.
        assertEquals(View.GONE, activity.findViewById(R.id.empty_layout).getVisibility());
    }

    @Test
    public void setsCardAsDefault() throws Exception {
        server.replyData("hospitalRegistrationCardDefault", "{}");
        RegistrationPeopleActivity activity = open(false);

        View second = row(activity, 1);
        // The default card has no set-default button, so only c2's can be clicked.
        assertEquals(View.GONE, row(activity, 0).findViewById(R.id.default_btn).getVisibility());
        second.findViewById(R.id.default_btn).performClick();
        TestServer.until(() -> server.last("hospitalRegistrationCardDefault") != null);
        TestServer.settle(server);

        assertEquals("c2", JSONObject.parseObject(server.last("hospitalRegistrationCardDefault").params).getString("card_id"));
        // A second list request shows the screen reloads the cards after the change.
        TestServer.until(() -> server.requests("hospitalRegistrationCardList").size() == 2);
    }

    @Test
    public void deletesCardAfterConfirming() throws Exception {
        server.replyData("hospitalRegistrationCardDelete", "{}");
        RegistrationPeopleActivity activity = open(false);

        row(activity, 1).findViewById(R.id.delete_btn).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Delete first opens a confirm dialog; the delete request is sent only after its right
        // button is pressed.
        dialog.findViewById(com.seldafen.R.id.btn_right).performClick();
        TestServer.until(() -> server.last("hospitalRegistrationCardDelete") != null);
        TestServer.settle(server);

        assertEquals("c2", JSONObject.parseObject(server.last("hospitalRegistrationCardDelete").params).getString("card_id"));
        TestServer.until(() -> server.requests("hospitalRegistrationCardList").size() == 2);
    }

    /**
     * Subscriber for the pick test; EventBus calls onEventMainThread by its name with the posted
     * SelectVisitCardEvent.
     */
    public static class Receiver {
        SelectVisitCardEvent event;

        public void onEventMainThread(SelectVisitCardEvent event) {
            this.event = event;
        }
    }

    @Test
    public void pickedCardIsPosted() throws Exception {
        Receiver receiver = new Receiver();
        // Registered before the screen opens and unregistered in finally, so a failed assertion
        // leaves no subscriber on the shared default bus for later tests.
        EventBus.getDefault().register(receiver);
        try {
            RegistrationPeopleActivity activity = open(true);
            assertEquals(View.VISIBLE, row(activity, 0).findViewById(R.id.selected_mark).getVisibility());
            // In pick mode even the deletable c2 shows no delete button.
            assertEquals(View.GONE, row(activity, 1).findViewById(R.id.delete_btn).getVisibility());
            ListView list = (ListView) activity.findViewById(R.id.card_list);
            // Position 1 and id 1 reach c2, the second card served.
            list.performItemClick(row(activity, 1), 1, 1);

            // Read straight after the click with no waiting; this holds because a post from the
            // main thread reaches onEventMainThread at once.
            assertEquals("c2", receiver.event.mCard.getCard_id());
            assertTrue(activity.isFinishing());
        } finally {
            EventBus.getDefault().unregister(receiver);
        }
    }
}
