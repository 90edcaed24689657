/*
 * Covers the second version of the drug-order list. The first page from getDrugOrderList is shown
 * in a recycler, and tapping an order opens a detail screen that requests getDrugOrderDetails with
 * that order's id. Unlike the first version, the detail data comes from a request of its own. Its
 * reply is therefore registered before the detail activity is built, and settle runs after the
 * build.
 */
package com.health.patient.mydrugorder;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.handmark.pulltorefresh.library.PullToRefreshRecyclerView;
import com.health.im.AppSharedPreferencesHelper;
import com.health.patient.mydrugorder.v2.MyDrugOrderListV2Activity;
import com.health.patient.mydrugorder.v2.detail.DrugOrderDetailsV2Activity;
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
 * Drug orders (second version): the to-pay tab and an order's detail with its drugs.
 */
@RunWith(RobolectricTestRunner.class)
public class MyDrugOrderListV2ActivityTest {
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
    public void listsOrdersAndOpensDetailWithDrugs() throws Exception {
        // One order, O1, with one drug line that the list row must show exactly as served.
        server.replyData("getDrugOrderList", "{\"orderList\":[{\"orderId\":\"O1\",\"price\":\"30元\",\"statusText\":\"待付款\","
                + "\"drugList\":[{\"drugInfo\":\"阿莫西林*2\"}]}]}");
        MyDrugOrderListV2Activity activity = Robolectric.buildActivity(MyDrugOrderListV2Activity.class).setup().get();
        TestServer.settle(server);
        assertEquals("1", JSONObject.parseObject(server.last("getDrugOrderList").params).getString("page_no"));
        RecyclerView list = ((PullToRefreshRecyclerView) activity.findViewById(R.id.pull_to_refresh_recycler_view)).getRefreshableView();
        // The result of laidOut is cast back to RecyclerView to reach its layout manager; position
        // 0 is the only order.
        View order = ((RecyclerView) TestServer.laidOut(list)).getLayoutManager().findViewByPosition(0);
        assertEquals("阿莫西林*2", ((TextView) order.findViewById(R.id.drug_info)).getText().toString());

        order.performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(DrugOrderDetailsV2Activity.class.getName(), intent.getComponent().getClassName());
        // Registered before the build, because building the detail screen sends
        // getDrugOrderDetails.
        server.replyData("getDrugOrderDetails", "{\"drugInfo\":[{\"name\":\"阿莫西林\",\"price\":\"15元\",\"unit\":\"盒\",\"number\":\"2\"}]}");
        DrugOrderDetailsV2Activity detail = Robolectric.buildActivity(DrugOrderDetailsV2Activity.class, intent).setup().get();
        TestServer.settle(server);
        // The order id must come through the intent from the tapped order.
        assertEquals("O1", JSONObject.parseObject(server.last("getDrugOrderDetails").params).getString("order_id"));
        // Laying out the details recycler binds its first row, so findViewById on the activity can
        // reach drug_info_name.
        TestServer.laidOut(detail.findViewById(R.id.drug_order_details_recycler_view));
        assertEquals("阿莫西林", ((TextView) detail.findViewById(R.id.drug_info_name)).getText().toString());
    }
}
