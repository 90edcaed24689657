/*
 * Checks the department doctor list. The served categories become tabs, and tapping a doctor in
 * the special-category tab starts the scheduling screen for that doctor and department. The
 * activity is started with department_id, from_type and intent_title extras. The department id
 * must appear in the doctorResgistration4DaysV2 request and again in the booking intent. After the
 * pager switches page, the main looper is advanced one second so pending main-thread work runs
 * before the rows are read.
 */
package com.health.patient.mydoctor;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.evtario.patientbase.bean.DoctorInfo;
import com.health.im.AppSharedPreferencesHelper;
import com.health.patient.doctorschedule.DoctorSchedulingActivity;
import com.huabei.ligong.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import stubs.server.StandInServer;
import stubs.server.TestServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * A department's doctors to book (job D1): one tab per served category; a doctor of the special
 * category books from the doctor's schedule for that department.
 */
@RunWith(RobolectricTestRunner.class)
public class DoctorListTabActivityTest {
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
        // Login state is set before each test, so every screen is built as a logged-in user.
        AppSharedPreferencesHelper.setCurrentUid("u-1");
        AppSharedPreferencesHelper.setCurrentUserToken("tok-1");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void tabsPerCategoryAndSpecialDoctorOpensSchedule() throws Exception {
        // Two categories: type 1 with one doctor, and type 2 with one doctor marked
        // hasRegistration 1. The tab titles follow category_title in order, so tab 1 is the type-2
        // category.
        server.replyData("doctorResgistration4DaysV2", "{\"categories\":["
                + "{\"category_title\":\"普通\",\"category_type\":1,\"doctor_array\":[{\"doctor_guid\":\"d-2\",\"doctor_name\":\"李华\"}]},"
                + "{\"category_title\":\"特需\",\"category_type\":2,\"doctor_array\":[{\"doctor_guid\":\"d-3\",\"doctor_name\":\"周强\",\"hasRegistration\":1}]}]}");

        Intent start = new Intent().putExtra("department_id", "21").putExtra("from_type", 3).putExtra("intent_title", "心内科");
        Activity activity = Robolectric.buildActivity(DoctorListTabActivity.class, start).setup().get();
        TestServer.settle(server);
        assertEquals("21", JSONObject.parseObject(server.last("doctorResgistration4DaysV2").params).getString("department_id"));
        TabLayout tabs = (TabLayout) activity.findViewById(R.id.tab_layout);
        assertEquals(View.VISIBLE, tabs.getVisibility());
        // 2 categories give 2 tabs, and the tab layout is shown rather than hidden.
        assertEquals(2, tabs.getTabCount());
        assertEquals("特需", tabs.getTabAt(1).getText().toString());

        ViewPager pager = (ViewPager) activity.findViewById(R.id.view_pager);
        pager.setCurrentItem(1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // getItem(1) returns the fragment for the second page; its mListView field is read
        // directly.
        ListView list = ((DepartmentDoctorFragmentAdapter) pager.getAdapter()).getItem(1).mListView;
        // Keeps the last child that is a MySpecialDoctorItemView. If there is none, row stays null
        // and the name lookup below throws a NullPointerException instead of failing an assertion.
        View row = null;
        for (int i = 0; i < list.getChildCount(); i++) {
            if (list.getChildAt(i) instanceof MySpecialDoctorItemView) {
                row = list.getChildAt(i);
            }
        }
        assertEquals("周强", ((TextView) row.findViewById(com.health.im.R.id.doctor_name)).getText().toString());

        // getPositionForView turns the row into its adapter position, which counts header rows and
        // so can differ from the child index. The same value is passed as both position and id.
        int position = list.getPositionForView(row);
        list.performItemClick(row, position, position);
        Intent book = shadowOf(activity).getNextStartedActivity();
        assertEquals(DoctorSchedulingActivity.class.getName(), book.getComponent().getClassName());
        // The booking intent carries the doctor as a parcelable DoctorInfo under "doctor_info".
        assertEquals("d-3", ((DoctorInfo) book.getParcelableExtra("doctor_info")).getDoctor_guid());
        assertEquals("21", book.getStringExtra("department_id"));
    }
}
