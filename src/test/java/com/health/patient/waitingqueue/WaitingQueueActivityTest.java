package com.health.patient.waitingqueue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.evtario.patientbase.bean.DepartmentInfo;
import com.health.im.AppSharedPreferencesHelper;
import com.health.patient.departmentlist.search.SearchDepartmentActivity;
import com.health.patient.hosdetail.DepartmentItemView;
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
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Waiting queue: the departments of getPublicQueueInfo with the number of patients waiting.
 */
@RunWith(RobolectricTestRunner.class)
public class WaitingQueueActivityTest {
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
        AppSharedPreferencesHelper.setCurrentUserToken("tok-1");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void showsServedDepartmentsAndQueue() throws Exception {
        // Each group's department_list starts with an entry whose id is -1 and whose name is the
        // group's name; the entries after it carry ids and app_number counts.
        server.replyData("getPublicQueueInfo", "{\"update_time\":\"更新于 09:30\",\"department_array\":["
                + "{\"department_list\":[{\"id\":-1,\"name\":\"内科\"},{\"id\":11,\"name\":\"心内科\",\"app_number\":5}]},"
                + "{\"department_list\":[{\"id\":-1,\"name\":\"外科\"},{\"id\":21,\"name\":\"普外科\",\"app_number\":2}]}]}");

        WaitingQueueActivity activity = Robolectric.buildActivity(WaitingQueueActivity.class).setup().get();
        TestServer.settle(server);

        assertEquals("tok-1", server.last("getPublicQueueInfo").token);
        assertEquals("更新于 09:30", ((TextView) activity.findViewById(R.id.update_time)).getText().toString());
        ListView main = (ListView) activity.findViewById(R.id.department_main_list);
        // The main list has one entry per group. Entry 1 is the second group, named by that
        // group's id -1 entry, 外科.
        assertEquals(2, main.getAdapter().getCount());
        assertEquals("外科", ((DepartmentInfo) main.getAdapter().getItem(1)).getName());
        ListView sub = (ListView) activity.findViewById(R.id.department_sub_list);
        // The row is taken straight from the adapter, so a ListView row can be checked without a
        // layout pass.
        View row = sub.getAdapter().getView(1, null, sub);
        // Position 1 of the sub list holds the first group's second entry, which shows the sub
        // list is filled from the first group.
        assertEquals("心内科", ((DepartmentItemView) row).getDepartment().getName());
        // The count text comes from the waiting_queue_count format with app_number 5, so the
        // expected string is built the same way instead of being written out.
        assertEquals(activity.getString(R.string.waiting_queue_count, 5),
                ((TextView) row.findViewById(R.id.department_num)).getText().toString());
    }

    /** The queue's department search asks the queue departments (排队科室搜索), and one opens its queue. */
    @Test
    public void searchFindsQueueDepartmentAndOpensItsQueue() throws Exception {
        // An empty department_array lets the queue screen load with nothing to show before the
        // search is tested.
        server.replyData("getPublicQueueInfo", "{\"department_array\":[]}");
        server.replyData("getQueueDepartmentSearchResult", "{\"department_list\":[{\"id\":11,\"name\":\"心内科\"}]}");
        WaitingQueueActivity queue = Robolectric.buildActivity(WaitingQueueActivity.class).setup().get();
        TestServer.settle(server);
        queue.findViewById(R.id.search_ll).performClick();
        Intent search = shadowOf(queue).getNextStartedActivity();
        assertEquals(SearchDepartmentActivity.class.getName(), search.getComponent().getClassName());

        // The intent the queue screen started is handed on, so the search screen is built with
        // whatever the queue put in it.
        SearchDepartmentActivity activity = Robolectric.buildActivity(SearchDepartmentActivity.class, search).setup().get();
        ((EditText) activity.findViewById(com.seldafen.R.id.search_ex_edit_text)).setText("心");
        TestServer.settle(server);
        // The typed text is sent as the query field of getQueueDepartmentSearchResult.
        assertEquals("心", JSONObject.parseObject(server.last("getQueueDepartmentSearchResult").params).getString("query"));
        // The general department search must not be called when the search was opened from the
        // queue.
        assertNull(server.last("getDepartmentAndDoctorInfo"));
        ListView list = (ListView) activity.findViewById(R.id.department_list);
        // The item click is driven with a row built from the adapter, at position 0 with id 0.
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        // The next started intent is read from the application's shadow, not the search
        // activity's.
        Intent web = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The url must hold dept_id=11, the id of the chosen result; the url itself is the failure
        // message, so a mismatch shows it.
        assertTrue(web.getStringExtra("url"), web.getStringExtra("url").contains("dept_id=11"));
    }
}
