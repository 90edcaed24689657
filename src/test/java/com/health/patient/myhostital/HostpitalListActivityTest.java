/*
 * Checks the followed-hospitals list. Building the activity requests getHospitalArray for page 1,
 * 20 per page, with operation patient_follow_hospital. The two served hospitals become rows, and
 * each row's grade label gets a prefix. Rows are read after a manual layout, skipping past the
 * list's header views.
 */
package com.health.patient.myhostital;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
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

/**
 * My hospitals (job B9): the first page of followed hospitals is asked for and listed.
 */
@RunWith(RobolectricTestRunner.class)
public class HostpitalListActivityTest {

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
    public void listsHospitalsOfFirstPage() throws Exception {
        // Two hospitals, so the second one is data index 1.
        server.replyData("getHospitalArray", "{\"hospital_array\":[{\"name\":\"第一医院\",\"grade_name\":\"三甲\"},"
                + "{\"name\":\"第二医院\",\"grade_name\":\"二甲\"}]}");
        HostpitalListActivity activity = Robolectric.buildActivity(HostpitalListActivity.class).setup().get();
        TestServer.settle(server);

        JSONObject params = JSONObject.parseObject(server.last("getHospitalArray").params);
        assertEquals("1", params.getString("page_no"));
        assertEquals("20", params.getString("page_size"));
        assertEquals("patient_follow_hospital", params.getString("operation"));
        // getRefreshableView unwraps the pull-to-refresh container to the plain ListView inside.
        ListView list = ((PullToRefreshListView) activity.findViewById(R.id.lv_my_hospital)).getRefreshableView();
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        // getChildAt counts header views too, so the second hospital sits at header count + 1;
        // with no headers that is child 1.
        View row = list.getChildAt(list.getHeaderViewsCount() + 1);
        assertEquals("第二医院", ((TextView) row.findViewById(R.id.hos_title)).getText().toString());
        // The grade is shown with the "等级：" prefix before the served grade_name.
        assertEquals("等级：二甲", ((TextView) row.findViewById(R.id.hos_grade)).getText().toString());
    }
}
