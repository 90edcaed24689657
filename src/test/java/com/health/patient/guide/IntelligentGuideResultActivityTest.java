/*
 * Starts from the guide web page: a taogu URL carrying a guideResult action is fed to the WebView
 * client, which must start the result screen by its action. The result screen sends the suggested
 * department ids, shows the symptom and lists each served doctor with one schedule. Its book
 * button starts DoctorScheduleInfoActivity carrying the schedule and the department name.
 */
package com.health.patient.guide;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.evtario.appbase.doctorschedule.DoctorSchedule;
import com.evtario.patientbase.WebViewActivity;
import com.health.im.AppSharedPreferencesHelper;
import com.health.patient.doctorscheduleinfo.DoctorScheduleInfoActivity;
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
import static org.robolectric.Shadows.shadowOf;

/**
 * Intelligent guide (job D10): the guide page's "guideResult" action with the symptom's
 * departments opens the result screen, which lists the served doctors (name, title, department)
 * with their schedules; booking a schedule opens the booking screen with it.
 */
@RunWith(RobolectricTestRunner.class)
public class IntelligentGuideResultActivityTest {
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
        AppSharedPreferencesHelper.setCurrentUid("u-1");
        AppSharedPreferencesHelper.setCurrentUserToken("tok-1");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void guideResultListsSchedulesOfSuggestedDepartmentsAndBooks() throws Exception {
        // The single array entry pairs a doctorInfo with a scheduleInfo, and its schedule is
        // marked available.
        server.replyData("getDeptsAndDocsWithSymptomPT", "{\"array\":[{\"doctorInfo\":{\"doctor_guid\":\"d-9\",\"doctor_name\":\"孙医生\",\"title\":\"主任医师\"},"
                + "\"scheduleInfo\":{\"deptIdFromHIS\":\"H3\",\"deptName\":\"神经内科\",\"regDate\":\"2024-05-02\","
                + "\"regWeekDay\":\"周四\",\"regTime\":\"上午\",\"available\":true}}]}");

        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class).setup().get();
        WebView webView = (WebView) web.findViewById(R.id.webView1);
        // The part after the query mark is a JSON object naming the handler and its params; the
        // deptIds array and the symptom must reach the result screen.
        shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, "taogu://bussiness?"
                + "{\"handler\":\"guideResult\",\"params\":{\"deptIds\":[\"3\",\"5\"],\"symptom\":\"头痛\"}}");
        Intent resultIntent = shadowOf(web).getNextStartedActivity();
        // The result screen is reached through this intent action rather than an explicit class.
        assertEquals("taogu.intent.IntelligentGuideResultActivity", resultIntent.getAction());

        Activity result = Robolectric.buildActivity(IntelligentGuideResultActivity.class, resultIntent).setup().get();
        TestServer.settle(server);
        // The deptIds array ["3","5"] is joined with commas into "3,5" for the request.
        assertEquals("3,5", JSONObject.parseObject(server.last("getDeptsAndDocsWithSymptomPT").params).getString("deptIds"));
        assertEquals("头痛", ((TextView) result.findViewById(R.id.symptom)).getText().toString());
        ListView list = (ListView) result.findViewById(R.id.doctor_schedule_list);
        View row = list.getAdapter().getView(0, null, list);
        // Doctor name, title and department name are joined with single spaces.
        assertEquals("孙医生 主任医师 神经内科", ((TextView) row.findViewById(R.id.schedule_doctor)).getText().toString());
        assertEquals(View.VISIBLE, row.findViewById(R.id.schedule_doctor).getVisibility());
        // Date, weekday and time of day are joined with single spaces in the same way.
        assertEquals("2024-05-02 周四 上午", ((TextView) row.findViewById(R.id.schedule_time)).getText().toString());
        // With one row served, the empty view stays hidden.
        assertEquals(View.GONE, result.findViewById(R.id.empty_view).getVisibility());

        row.findViewById(R.id.schedule_btn).performClick();
        TestServer.settle(server);
        Intent book = shadowOf(result).getNextStartedActivity();
        assertEquals(DoctorScheduleInfoActivity.class.getName(), book.getComponent().getClassName());
        // The schedule travels as a parcelable under schedule_info and keeps the HIS department id
        // from scheduleInfo, while the department name goes in its own extra.
        assertEquals("H3", ((DoctorSchedule) book.getParcelableExtra("schedule_info")).getDeptIdFromHIS());
        assertEquals("神经内科", book.getStringExtra("deptName"));
    }
}
