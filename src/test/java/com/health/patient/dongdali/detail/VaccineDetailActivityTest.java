package com.health.patient.dongdali.detail;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.DatePicker;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.health.patient.dongdali.detail.record.VaccineRecordFragment;
import com.huabei.ligong.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.text.SimpleDateFormat;

import stubs.server.StandInServer;
import stubs.server.TestServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static stubs.server.TestServer.text;

/**
 * Vaccine detail (job K3): the brief tab shows the served HTML, the record tab lists the served
 * turns, and rescheduling a given turn sends its new date and shows it once the server confirms.
 */
@RunWith(RobolectricTestRunner.class)
public class VaccineDetailActivityTest {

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
     * Depth-first search of a view tree that returns the first DatePicker it meets, or null when
     * the tree holds none; the dialog lookup below relies on the dialog's layout containing one.
     */
    private static DatePicker findPicker(View view) {
        if (view instanceof DatePicker) {
            return (DatePicker) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                DatePicker found = findPicker(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Returns the first attached fragment of the given class and fails the test with that class's
     * simple name when none is shown, so a missing tab surfaces as a clear assertion rather than a
     * null view later.
     */
    private static Fragment fragment(VaccineDetailActivity activity, Class<?> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f;
            }
        }
        throw new AssertionError(type.getSimpleName() + " not shown");
    }

    @Test
    public void showsBriefAndTurnsAndReschedulesATurn() throws Exception {
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");
        long birth = day.parse("2024-01-01").getTime();
        // The served birthday is in milliseconds, while the given turn's dateInterval is in
        // seconds; both are local midnight of their day.
        long given = day.parse("2024-03-01").getTime() / 1000;
        server.replyData("vaccineDetail", "{\"vaccineHTML\":\"<p>乙肝疫苗简介</p>\"}");
        // Turn 1 has state 1 and a date in seconds, and turn 2 has state 0 and only a text date;
        // the screen must render each form as served.
        server.replyData("vaccineTurns", "{\"type\":1,\"birthdayInterval\":" + birth + ",\"vaccineList\":["
                + "{\"sequence\":\"1\",\"state\":1,\"dateInterval\":" + given + "},"
                + "{\"sequence\":\"2\",\"state\":0,\"date\":\"六月龄\"}]}");
        Context app = RuntimeEnvironment.getApplication();
        VaccineDetailActivity.start(app, "v1", "乙肝疫苗");
        // The intent recorded by start is used to build the activity, so the screen receives the
        // extras that start put on it.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        VaccineDetailActivity activity = Robolectric.buildActivity(VaccineDetailActivity.class, intent).setup().get();
        TestServer.settle(server);

        assertEquals("乙肝疫苗", ((TextView) activity.findViewById(R.id.title_name)).getText().toString());
        // Both loads must carry the id passed to start, not the displayed name.
        assertEquals("v1", JSONObject.parseObject(server.last("vaccineDetail").params).getString("vaccineID"));
        assertEquals("v1", JSONObject.parseObject(server.last("vaccineTurns").params).getString("vaccineID"));
        WebView brief = (WebView) fragment(activity, FragmentAdapter.BriefFragment.class).getView();
        assertTrue(shadowOf(brief).getLastLoadDataWithBaseURL().data.contains("乙肝疫苗简介"));

        ListView turns = (ListView) fragment(activity, VaccineRecordFragment.class).getView();
        // Rows are created straight from the adapter rather than from a laid-out list, so no
        // measure or layout pass is needed to read them.
        View given1 = turns.getAdapter().getView(0, null, turns);
        View planned = turns.getAdapter().getView(1, null, turns);
        assertEquals("已接种", text(given1, R.id.statue));
        assertTrue(text(given1, R.id.date).startsWith("2024年03月01日"));
        assertEquals("未接种", text(planned, R.id.statue));
        assertEquals("六月龄", text(planned, R.id.date));
        // Only a given turn offers to be moved; the planned one hides its modify button.
        assertEquals(View.GONE, planned.findViewById(R.id.modify).getVisibility());

        // Registered before the click so the reply is ready when the confirmed date is sent.
        server.replyData("modifyVaccineTurn", "{\"dateString\":\"2024-03-05\"}");
        given1.findViewById(R.id.modify).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // DatePicker months count from zero, so (2024, 2, 5) selects 5 March 2024.
        findPicker(dialog.getWindow().getDecorView()).updateDate(2024, 2, 5);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestServer.settle(server);

        JSONObject sent = JSONObject.parseObject(server.last("modifyVaccineTurn").params);
        // type echoes the type field of the turns reply, and sequence is the tapped turn's
        // sequence.
        assertEquals("1", sent.getString("type"));
        assertEquals("1", sent.getString("sequence"));
        // The new date is sent under the key timeinterval as seconds since the epoch at local
        // midnight.
        assertEquals("" + day.parse("2024-03-05").getTime() / 1000, sent.getString("timeinterval"));
        // A freshly built row must show the new date in the year-month-day character form.
        assertTrue(text(turns.getAdapter().getView(0, null, turns), R.id.date).startsWith("2024年03月05日"));
    }
}
