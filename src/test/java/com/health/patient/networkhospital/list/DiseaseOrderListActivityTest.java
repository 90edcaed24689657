/*
 * Checks the disease order list and its detail screen. On start, the list sends diagnoseApplyList
 * with the all-orders status and shows the served rows. A row click starts
 * DiseaseOrderDetailActivity, which sends diagnoseApplyDetail for that order and shows or hides
 * its cancel, pay and again buttons by the served status.
 */
package com.health.patient.networkhospital.list;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.alibaba.fastjson.JSONObject;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.health.im.AppSharedPreferencesHelper;
import com.health.patient.networkhospital.detail.DiseaseOrderDetailActivity;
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
import static stubs.server.TestServer.text;

/**
 * Internet-hospital disease orders (job G5): the all-orders tab lists what diagnoseApplyList
 * returns, a row opens its detail (diagnoseApplyDetail) with the buttons its status allows.
 */
@RunWith(RobolectricTestRunner.class)
public class DiseaseOrderListActivityTest {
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
    public void listsOrdersAndOpensDetail() throws Exception {
        // One order is served, so the list holds a single data row.
        server.replyData("diagnoseApplyList", "{\"array\":[{\"orderId\":\"N1\",\"doctorName\":\"孙医生\","
                + "\"doctorDepartment\":\"皮肤科\",\"orderStatus\":\"未就诊\",\"orderType\":\"图文问诊\",\"patientName\":\"张三\"}]}");
        DiseaseOrderListActivity activity = Robolectric.buildActivity(DiseaseOrderListActivity.class).setup().get();
        TestServer.settle(server);
        // The first request, from the all-orders tab, sends status -1 as a number.
        assertEquals(-1, JSONObject.parseObject(server.requests("diagnoseApplyList").get(0).params).getIntValue("status"));
        // The ListView sits inside a PullToRefreshListView and is reached through
        // getRefreshableView.
        ListView list = ((PullToRefreshListView) activity.findViewById(R.id.appointment_list)).getRefreshableView();
        // The served row is at adapter position 1, because the pull-to-refresh list puts a header
        // before the data rows.
        View row = list.getAdapter().getView(1, null, list);
        assertEquals("孙医生", text(row, com.health.im.R.id.doctor_name));
        assertEquals("未就诊", text(row, R.id.status_text));

        // The click uses the same position 1, so the header offset must also hold for the click
        // handler.
        list.performItemClick(row, 1, 0);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(DiseaseOrderDetailActivity.class.getName(), intent.getComponent().getClassName());
        // The detail reply is queued before the detail activity is built, because its setup sends
        // the request.
        server.replyData("diagnoseApplyDetail", "{\"orderId\":\"N1\",\"status\":2,\"statusText\":\"未就诊\","
                + "\"doctorName\":\"孙医生\",\"department\":\"皮肤科\",\"describe\":\"皮疹一周\"}");
        DiseaseOrderDetailActivity detail = Robolectric.buildActivity(DiseaseOrderDetailActivity.class, intent).setup().get();
        TestServer.settle(server);
        assertEquals("N1", JSONObject.parseObject(server.last("diagnoseApplyDetail").params).getString("orderId"));
        assertEquals("未就诊", text(detail.getWindow().getDecorView(), R.id.status));
        assertEquals("皮疹一周", text(detail.getWindow().getDecorView(), R.id.describe));
        // For status 2, only cancel is offered: pay and again stay gone. Status 4 in
        // DiseaseApplyActivityTest shows again instead.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.cancel_btn).getVisibility());
        assertEquals(View.GONE, detail.findViewById(com.health.im.R.id.pay_btn).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.again_btn).getVisibility());
    }
}
