/*
 * Covers the first version of the drug-order list. It loads page 1 of prescription_list orders
 * from medicineDealInfo, shows one card per order and opens an order's detail. The one canned
 * order has a single drug. The card shows that drug's name and count joined by "*", while the
 * detail shows the count after an "X". The detail screen is built from the intent the card click
 * started and is checked with no further settle.
 */
package com.health.patient.mydrugorder;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import com.alibaba.fastjson.JSONObject;
import com.handmark.pulltorefresh.library.PullToRefreshMaterialListView;
import com.health.im.AppSharedPreferencesHelper;
import com.huabei.ligong.R;
import com.peldavan.materialList.view.MaterialListView;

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
 * Drug orders (first version): the list and an order's detail with its drugs.
 */
@RunWith(RobolectricTestRunner.class)
public class MyDrugOrderListActivityTest {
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
        // One order costing "30元" with one drug whose count is "2".
        server.replyData("medicineDealInfo", "{\"orderList\":[{\"statusText\":\"待付款\",\"tradeTime\":\"2026-12-01\",\"cost\":\"30元\","
                + "\"medicine\":[{\"name\":\"阿莫西林\",\"countFromDoctor\":\"2\",\"showPrice\":\"15元\"}]}]}");
        MyDrugOrderListActivity activity = Robolectric.buildActivity(MyDrugOrderListActivity.class).setup().get();
        TestServer.settle(server);
        JSONObject params = JSONObject.parseObject(server.last("medicineDealInfo").params);
        assertEquals("prescription_list", params.getString("operation"));
        assertEquals("1", params.getString("page_no"));

        // getRefreshableView unwraps the pull-to-refresh container to reach the MaterialListView
        // inside it.
        MaterialListView list = (MaterialListView) ((PullToRefreshMaterialListView)
                activity.findViewById(R.id.order_list_view)).getRefreshableView();
        // Measuring and laying out by hand gives the list a 1000 by 2000 area, so
        // findViewByPosition(0) returns a bound card instead of null.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        View card = list.getLayoutManager().findViewByPosition(0);
        assertEquals("阿莫西林*2", text(card, R.id.tv_name));
        assertEquals("待付款", text(card, R.id.tv_status));

        // The click goes to the cardView child, not to the root of the item.
        card.findViewById(R.id.cardView).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(DrugOrderDetailActivity.class.getName(), intent.getComponent().getClassName());
        DrugOrderDetailActivity detail = Robolectric.buildActivity(DrugOrderDetailActivity.class, intent).setup().get();
        assertEquals("30元", text(detail.getWindow().getDecorView(), R.id.tv_price));
        // drugs_layout holds one child per drug; child 0 is the order's only drug.
        View drug = ((LinearLayout) detail.findViewById(R.id.drugs_layout)).getChildAt(0);
        assertEquals("阿莫西林", text(drug, R.id.tv_drugs_name));
        // The same served count "2" shows here as "X2", while the list card showed it as "*2".
        assertEquals("X2", text(drug, R.id.tv_drugs_count));
    }
}
