/*
 * Checks the reminder list screen and the detail screen's empty-name guard against canned replies.
 * The first test reads the first data row from the list adapter, then saves a detail form with an
 * empty name and expects a toast and no recorded submit. The second lays the list out so that real
 * row views exist, turns the row's switch off and deletes the row through the long-press popup,
 * checking the ids sent from the recorded requests.
 */
package com.health.patient.medicationreminder.list;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.alibaba.fastjson.JSONObject;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.health.patient.medicationreminder.detail.MedicationReminderActivity;
import com.huabei.ligong.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubs.server.StandInServer;
import stubs.server.TestServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Medication reminders (job K1): the list shows the server's reminders, switches one off and
 * deletes it from its menu; the add form refuses an empty drug name without sending anything.
 */
@RunWith(RobolectricTestRunner.class)
public class MedicationReminderListActivityTest {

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
    public void listsRemindersAndRefusesEmptyDrugName() throws Exception {
        server.replyData("getMedicationReminder", "{\"page_no\":\"1\",\"page_size\":\"20\",\"array\":["
                + "{\"remindId\":\"r1\",\"name\":\"阿司匹林\",\"date\":\"2026-12-01\",\"cycle\":\"每天\",\"open\":1,\"time\":[\"08:00\"]}]}");
        MedicationReminderListActivity list = Robolectric.buildActivity(MedicationReminderListActivity.class).setup().get();
        TestServer.settle(server);
        ListView listView = ((PullToRefreshListView) list.findViewById(R.id.list_view)).getRefreshableView();
        MedicationReminderBean shown = (MedicationReminderBean) listView.getAdapter().getItem(listView.getHeaderViewsCount());
        assertEquals("阿司匹林", shown.getName());

        // The reply's name is already empty; the setText("") below keeps the case from depending
        // on what the reply fills in.
        server.replyData("getMedicationReminderDetail", "{\"name\":\"\",\"cycleArray\":[\"每天\"],\"time\":[]}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MedicationReminderActivity.class);
        MedicationReminderActivity add = Robolectric.buildActivity(MedicationReminderActivity.class, intent).setup().get();
        TestServer.settle(server);
        ((EditText) add.findViewById(R.id.medication_reminder_medication_name)).setText("");
        add.findViewById(R.id.save).performClick();
        TestServer.settle(server);

        assertEquals("药品名称不能为空", ShadowToast.getTextOfLatestToast());
        // The guard stops the save before any request goes out, so no submit is recorded.
        assertTrue(server.requests("submitMedicationReminder").isEmpty());
    }

    @Test
    public void switchesReminderOffAndDeletesIt() throws Exception {
        // open is 1 in this reply, so a click on the switch must send 0.
        server.replyData("getMedicationReminder", "{\"array\":[{\"remindId\":\"r1\",\"name\":\"阿司匹林\",\"open\":1,\"time\":[]}]}");
        server.replyData("medicationReminderSwitch", "{}");
        server.replyData("deleteMedicationReminder", "{}");
        MedicationReminderListActivity list = Robolectric.buildActivity(MedicationReminderListActivity.class).setup().get();
        TestServer.settle(server);
        ListView listView = ((PullToRefreshListView) list.findViewById(R.id.list_view)).getRefreshableView();
        // Measure and layout make the list create its row views; getHeaderViewsCount then skips
        // the header rows to reach the first reminder.
        listView.measure(0, 0);
        listView.layout(0, 0, 1000, 2000);
        View row = listView.getChildAt(listView.getHeaderViewsCount());

        row.findViewById(R.id.medication_reminder_item_open).performClick();
        TestServer.settle(server);
        JSONObject sent = JSONObject.parseObject(server.last("medicationReminderSwitch").params);
        assertEquals("r1", sent.getString("remindId"));
        assertEquals("0", sent.getString("open"));
        // Beyond sending 0, the screen also sets the bean held by the adapter to 0.
        assertEquals(0, ((MedicationReminderBean) listView.getAdapter().getItem(listView.getHeaderViewsCount())).getOpen());

        // A long click opens a popup whose content view is a ListView of actions.
        row.performLongClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView menu = (ListView) popup.getContentView();
        // Position 1 of the menu is delete; a null view is passed because only the position is
        // needed to pick the action.
        menu.performItemClick(null, 1, 0); // 删除
        TestServer.settle(server);
        assertEquals("r1", JSONObject.parseObject(server.last("deleteMedicationReminder").params).getString("remindId"));
        // Once the only reminder is deleted, the list view is hidden.
        assertEquals(View.GONE, list.findViewById(R.id.list_view).getVisibility());
    }
}
