/*
 * Drives the search-by-department flow under Robolectric: a department screen started for
 * appointments, a tap on a sub-department, the doctor list that tap opens, then a tap on a doctor
 * and that doctor's detail page. Each screen is built by hand from the Intent the previous one
 * started. Canned replies for the three server functions are registered up front and fill in the
 * screens, and the test reads back the parameters the app sent. setUp stores a user id and token
 * before any screen exists, and tearDown stops the server after each test.
 */
package com.health.patient.tabsearch;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.health.im.AppSharedPreferencesHelper;
import com.health.patient.doctordetail.DoctorDetailActivityV2;
import com.health.patient.mydoctor.DoctorListTabActivity;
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

@RunWith(RobolectricTestRunner.class)
public class TabSearchDoctorActivityTest {
    /**
     * Started fresh in setUp and stopped in tearDown, so replies and recorded requests never carry
     * over between tests.
     */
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
    public void listsDepartmentsThenOpensDoctorsAndDoctorPage() throws Exception {
        // The reply has one group with two entries. The entry with id -1 is expected in row 0 of
        // the main list, and the id-11 entry in row 1 of the sub list, so 11 is the id that must
        // reach the doctor query below.
        server.replyData("hospitalDepartment", "{\"showAppointNotice\":1,\"department_array\":[{\"department_list\":["
                + "{\"id\":-1,\"name\":\"内科\"},{\"id\":11,\"name\":\"心内科\"}]}]}");
        server.replyData("doctorResgistration4DaysV2", "{\"categories\":[{\"category_title\":\"专家\",\"category_type\":0,"
                + "\"doctor_array\":[{\"doctor_guid\":\"d-1\",\"doctor_name\":\"张明\",\"title\":\"主任医师\"}]}]}");
        server.replyData("patientGetDoctorInfo", "{\"doctor_guid\":\"d-1\",\"doctor_name\":\"张明\",\"title\":\"主任医师\","
                + "\"department_name\":\"心内科\",\"skill\":\"冠心病\"}");

        // from_type is the only extra; the assertion below checks that it is forwarded to
        // hospitalDepartment as src.
        Intent start = new Intent().putExtra("from_type", "from_appointment");
        Activity departments = Robolectric.buildActivity(TabSearchDoctorActivity.class, start).setup().get();
        // Called before any list is read so the department reply has been applied.
        TestServer.settle(server);
        ListView subList = (ListView) departments.findViewById(R.id.department_sub_list);
        assertEquals("内科", text(departments.findViewById(R.id.department_main_list), R.id.alpha, 0));
        assertEquals("心内科", text(subList, R.id.department_title, 1));
        assertEquals("from_appointment", param("hospitalDepartment", "src"));

        // Position 1 is the id-11 entry; its child view exists because text() above idled the
        // looper.
        subList.performItemClick(subList.getChildAt(1), 1, 1);
        Intent doctorsIntent = shadowOf(departments).getNextStartedActivity();
        assertEquals(DoctorListTabActivity.class.getName(), doctorsIntent.getComponent().getClassName());
        // Robolectric records started activities without launching them, so each next screen is
        // built from the captured Intent.
        Activity doctors = Robolectric.buildActivity(DoctorListTabActivity.class, doctorsIntent).setup().get();
        TestServer.settle(server);
        // Runs a simulated second of main-looper work so the doctor rows are bound before the list
        // is searched.
        idle();
        ListView doctorList = ((PullToRefreshListView) doctors.findViewById(R.id.lv_my_doctor)).getRefreshableView();
        // The row is found by the view it contains rather than a fixed child index, and its
        // position is then asked of the list.
        View doctorRow = rowWith(doctorList, com.health.im.R.id.doctor_name);
        assertEquals("张明", ((TextView) doctorRow.findViewById(com.health.im.R.id.doctor_name)).getText().toString());
        assertEquals("11", param("doctorResgistration4DaysV2", "department_id"));
        assertEquals("3", param("doctorResgistration4DaysV2", "type"));

        // getPositionForView maps the found child back to the list position that performItemClick
        // expects.
        int position = doctorList.getPositionForView(doctorRow);
        doctorList.performItemClick(doctorRow, position, position);
        Intent detailIntent = shadowOf(doctors).getNextStartedActivity();
        assertEquals(DoctorDetailActivityV2.class.getName(), detailIntent.getComponent().getClassName());
        Activity detail = Robolectric.buildActivity(DoctorDetailActivityV2.class, detailIntent).setup().get();
        TestServer.settle(server);
        assertEquals("张明", ((TextView) detail.findViewById(com.health.im.R.id.doctor_name)).getText().toString());
        assertEquals("冠心病", ((TextView) detail.findViewById(R.id.doctor_skill)).getText().toString());
        // The detail request is keyed by the guid of the tapped doctor from the doctor-list reply.
        assertEquals("d-1", param("patientGetDoctorInfo", "doctor_guid"));
    }

    /**
     * Parses the params JSON of the latest recorded call to func and reads one key as a string;
     * fastjson's getString gives null for a key the request lacks.
     */
    private String param(String func, String key) {
        return JSONObject.parseObject(server.last(func).params).getString(key);
    }

    /**
     * Advances the main looper by a simulated second so posted work and adapter binding run before
     * rows are read.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /**
     * Scans visible children in order and returns the first that contains a view with that id.
     * When none does it throws AssertionError, which shows the id as its integer value.
     */
    private static View rowWith(ListView list, int id) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (list.getChildAt(i).findViewById(id) != null) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row shows " + id);
    }

    /**
     * Idles first so the ListView has bound children. row counts visible children, not adapter
     * positions, and the cast requires list to be a ListView.
     */
    private static String text(View list, int id, int row) {
        idle();
        return ((TextView) ((ListView) list).getChildAt(row).findViewById(id)).getText().toString();
    }
}
