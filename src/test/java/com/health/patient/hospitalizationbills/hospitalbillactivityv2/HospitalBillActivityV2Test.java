/*
 * Starts the day-by-day bill screen with a stay number and a hospital number. It then checks the
 * list request, the patient name and the adapter rows built from one served day. Next it clicks
 * the bill item and follows the started intent into the detail screen. There it checks the id
 * sent, the amount and the detail lines.
 */
package com.health.patient.hospitalizationbills.hospitalbillactivityv2;

import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.health.patient.hospitalizationdetail.HospitalizationBillDetailActivity;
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
import static org.robolectric.Shadows.shadowOf;

/**
 * Day-by-day bill list of one stay (job F1): the served days are listed with their items, and an
 * item opens its detail with the sum and the detail lines.
 */
@RunWith(RobolectricTestRunner.class)
public class HospitalBillActivityV2Test {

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
    public void billListOpensItemDetailWithSums() throws Exception {
        server.replyData("getInPatientAllList", "{\"name\":\"张三\",\"footerMsg\":\"以医院结算为准\","
                + "\"dateArray\":[{\"inDate\":\"2020-03-15\",\"billArray\":[{\"itemCode\":\"B7\","
                + "\"itemName\":\"血常规\",\"itemPrice\":\"20\",\"itemNum\":\"1\",\"itemCost\":\"20.00\"}]}]}");
        // start takes S1 and Z100, but only S1 is checked, as inPatientNo of the list request.
        HospitalBillActivityV2.start(RuntimeEnvironment.getApplication(), "S1", "Z100");
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        HospitalBillActivityV2 list = Robolectric.buildActivity(HospitalBillActivityV2.class, intent).setup().get();
        TestServer.settle(server);

        assertEquals("S1", JSONObject.parseObject(server.last("getInPatientAllList").params).getString("inPatientNo"));
        assertEquals("张三", ((TextView) list.findViewById(com.health.im.R.id.patient_name)).getText().toString());
        // The pull-to-refresh widget holds a ListView whose adapter is wrapped in a
        // HeaderViewListAdapter, so the bill adapter has to be unwrapped before its rows can be
        // counted.
        ListView rows = ((PullToRefreshListView) list.findViewById(R.id.pull_to_refresh_list_view)).getRefreshableView();
        HospitalBillV2Adapter adapter = (HospitalBillV2Adapter) ((android.widget.HeaderViewListAdapter) rows.getAdapter())
                .getWrappedAdapter();
        // One day with one bill item gives three adapter rows: the date at index 0 and the footer
        // text at index 2.
        assertEquals(3, adapter.getCount());
        assertEquals("2020-03-15", adapter.getItem(0).getDate());
        assertEquals("以医院结算为准", adapter.getItem(2).getFooter());

        // The detail reply is queued only after the list has loaded, just before the click that
        // causes its request.
        server.replyData("getInPatientBillDetailById", "{\"money\":\"20.00\",\"array\":[\"血常规 20.00元\"]}");
        // ListView positions count header views too, so position 2 is not adapter index 2 (the
        // footer). The click is expected to hit the bill item, whose itemCode B7 must then be
        // sent.
        rows.performItemClick(null, 2, 2);
        Intent detailIntent = shadowOf(list).getNextStartedActivity();
        HospitalizationBillDetailActivity detail = Robolectric.buildActivity(HospitalizationBillDetailActivity.class,
                detailIntent).setup().get();
        TestServer.settle(server);

        assertEquals("B7", JSONObject.parseObject(server.last("getInPatientBillDetailById").params).getString("billId"));
        assertEquals("20.00", ((TextView) detail.findViewById(R.id.amount)).getText().toString());
        // The amount comes from money, while detail_ll holds a nested LinearLayout with one
        // TextView per entry of array.
        LinearLayout lines = (LinearLayout) ((LinearLayout) detail.findViewById(R.id.detail_ll)).getChildAt(0);
        assertEquals("血常规 20.00元", ((TextView) lines.getChildAt(0)).getText().toString());
    }
}
