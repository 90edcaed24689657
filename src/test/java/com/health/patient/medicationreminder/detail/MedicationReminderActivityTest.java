/*
 * Exercises the add and edit flows of the medication reminder detail screen together with its
 * list, using canned replies and Robolectric's dialog shadows. The add test opens the detail from
 * the list's add button, fills in name, start date, one time and cycle through the pickers, and
 * checks what submitMedicationReminder receives. It then reloads the list by pausing and resuming
 * it, opens the new row through editor and checks that the edit's submit carries the row's id. The
 * second test loads a reminder whose times arrive out of order and shows a repeated time being
 * refused and the times being sent sorted.
 */
package com.health.patient.medicationreminder.detail;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.health.patient.medicationreminder.list.MedicationReminderBean;
import com.health.patient.medicationreminder.list.MedicationReminderListActivity;
import com.huabei.ligong.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.server.StandInServer;
import stubs.server.TestServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Medication reminder detail (job K1): a reminder added from the list is sent and then listed;
 * editing it sends its id with the changed name; loaded times take part in the duplicate check.
 */
@RunWith(RobolectricTestRunner.class)
public class MedicationReminderActivityTest {

    /**
     * The times are out of order on purpose, 12:00 before 08:00, so that sorting can be seen in
     * what is sent; open is the number 1 and comes back in the submit as the string "1".
     */
    private static final String DETAIL = "{\"remindId\":\"r1\",\"name\":\"阿莫西林\",\"date\":\"2026-12-01\",\"cycle\":\"每天\","
            + "\"cycleArray\":[\"每天\",\"每隔一天\"],\"open\":1,\"time\":[\"12:00\",\"08:00\"]}";

    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
        // Both tests save, so the submit endpoint gets an empty reply before each one.
        server.replyData("submitMedicationReminder", "{}");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Setting up the detail screen makes it request getMedicationReminderDetail; the helper
     * settles the server afterwards, so the fields are filled in before anything is asserted.
     */
    private MedicationReminderActivity open(Intent intent) throws Exception {
        MedicationReminderActivity detail = Robolectric.buildActivity(MedicationReminderActivity.class, intent).setup().get();
        TestServer.settle(server);
        return detail;
    }

    /**
     * Confirms whichever picker dialog opened last at its starting value; these tests rely on the
     * time picker starting at 08:00.
     */
    private static void pickerOk() {
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
    }

    private static String text(MedicationReminderActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void addsReminderShowsItInListAndEditsIt() throws Exception {
        server.replyData("getMedicationReminder", "{\"array\":[]}");
        ActivityController<MedicationReminderListActivity> listCtl = Robolectric.buildActivity(MedicationReminderListActivity.class).setup();
        MedicationReminderListActivity list = listCtl.get();
        TestServer.settle(server);
        list.findViewById(R.id.right_btn_word).performClick();

        // An empty time array means the new reminder starts without times, so the single time
        // added below is the only one sent.
        server.replyData("getMedicationReminderDetail", "{\"cycleArray\":[\"每天\",\"每隔一天\"],\"time\":[]}");
        MedicationReminderActivity add = open(shadowOf(list).getNextStartedActivity());
        // The title tells add from edit: the add title here, the edit title when an id is given.
        assertEquals("添加提醒", text(add, R.id.title_name));
        ((EditText) add.findViewById(R.id.medication_reminder_medication_name)).setText("阿莫西林");
        add.findViewById(R.id.medication_reminder_choose_start_time).performClick();
        // The start date is the picker's starting date, so the sent date is compared with the text
        // shown on screen rather than with a fixed value.
        pickerOk();
        add.findViewById(R.id.medication_reminder_time_add).performClick();
        // The time picker starts at 08:00, which is the time the submit is expected to carry.
        pickerOk();
        add.findViewById(R.id.medication_reminder_cycle).performClick();
        ListView cycles = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.list);
        // getView builds row 0 of the cycle dialog, and clicking it picks the first cycle from
        // cycleArray.
        cycles.getAdapter().getView(0, null, cycles).performClick();
        add.findViewById(R.id.save).performClick();
        TestServer.settle(server);

        JSONObject sent = JSONObject.parseObject(server.last("submitMedicationReminder").params);
        assertEquals("阿莫西林", sent.getString("name"));
        assertEquals("08:00", sent.getString("time"));
        assertEquals("每天", sent.getString("cycle"));
        assertEquals(text(add, R.id.medication_reminder_choose_start_time), sent.getString("date"));
        // A new reminder sends no remindId key at all, while an edit sends the loaded id.
        assertTrue(!sent.containsKey("remindId"));
        assertTrue(add.isFinishing());

        server.replyData("getMedicationReminder", "{\"array\":[{\"remindId\":\"r1\",\"name\":\"阿莫西林\",\"date\":\"2026-12-01\","
                + "\"cycle\":\"每天\",\"open\":1,\"time\":[\"08:00\"]}]}");
        // Pausing and resuming the list makes it request getMedicationReminder again, and this
        // time the reply holds the saved row.
        listCtl.pause().resume();
        TestServer.settle(server);
        ListView rows = ((PullToRefreshListView) list.findViewById(R.id.list_view)).getRefreshableView();
        // Adapter positions include the pull-to-refresh header views, so the first data row is at
        // getHeaderViewsCount, not at 0.
        MedicationReminderBean shown = (MedicationReminderBean) rows.getAdapter().getItem(rows.getHeaderViewsCount());
        assertEquals("阿莫西林", shown.getName());

        // The row's edit menu item calls the list's editor with the row's id.
        list.editor(shown.getRemindId());
        server.replyData("getMedicationReminderDetail", DETAIL);
        MedicationReminderActivity edit = open(shadowOf(list).getNextStartedActivity());
        assertEquals("r1", JSONObject.parseObject(server.last("getMedicationReminderDetail").params).getString("remindId"));
        assertEquals("编辑提醒", text(edit, R.id.title_name));
        assertEquals("阿莫西林", text(edit, R.id.medication_reminder_medication_name));
        ((EditText) edit.findViewById(R.id.medication_reminder_medication_name)).setText("布洛芬");
        edit.findViewById(R.id.save).performClick();
        TestServer.settle(server);

        sent = JSONObject.parseObject(server.last("submitMedicationReminder").params);
        assertEquals("r1", sent.getString("remindId"));
        assertEquals("布洛芬", sent.getString("name"));
        // Fields left alone in the edit are sent as they were loaded: date and open come from the
        // detail reply.
        assertEquals("2026-12-01", sent.getString("date"));
        assertEquals("1", sent.getString("open"));
        assertTrue(edit.isFinishing());
    }

    @Test
    public void loadedTimesAreSortedAndRefuseTheSameTimeAgain() throws Exception {
        server.replyData("getMedicationReminderDetail", DETAIL);
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), MedicationReminderActivity.class);
        // The extra key id carries the reminder id into the detail request; without it the screen
        // acts as an add form.
        MedicationReminderActivity edit = open(intent.putExtra("id", "r1"));

        // The time picker opens at 08:00, a time the reminder already has.
        edit.findViewById(R.id.medication_reminder_time_add).performClick();
        pickerOk();
        // Picking 08:00 again only shows this toast and leaves the time list as it was.
        assertEquals("不能重复选择同一时间", ShadowToast.getTextOfLatestToast());

        edit.findViewById(R.id.save).performClick();
        TestServer.settle(server);
        // The loaded 12:00 and 08:00 are sent sorted and joined with a comma, with no third time
        // from the refused pick.
        assertEquals("08:00,12:00", JSONObject.parseObject(server.last("submitMedicationReminder").params).getString("time"));
    }
}
