/*
 * Covers searching drug orders by mobile from the second-version list. The entry view opens the
 * search screen. A short number is refused with a toast and sends no request. A full number sends
 * searchDrugOrder and opens the result screen with the patient's name and orders. The result
 * screen is built from the search screen's started intent with no settle afterwards, so its data
 * must already be in place when it is built.
 */
package com.health.patient.mydrugorder;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.handmark.pulltorefresh.library.PullToRefreshRecyclerView;
import com.health.im.AppSharedPreferencesHelper;
import com.health.patient.mydrugorder.v2.MyDrugOrderListV2Activity;
import com.health.patient.mydrugorder.v2.search.SearchDrugOrdersActivity;
import com.health.patient.mydrugorder.v2.search.SearchDrugOrdersResultActivity;
import com.huabei.ligong.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubs.server.StandInServer;
import stubs.server.TestServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Drug orders of another patient (job I4): from the to-pay tab, a mobile too short is refused, a
 * mobile finds the patient and the patient's orders are listed.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchDrugOrdersActivityTest {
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
    public void searchesByMobileAndListsThePatientsOrders() throws Exception {
        // opStatus 1 with an empty order list; the list only needs to load so that its entry view
        // exists.
        server.replyData("getDrugOrderList", "{\"opStatus\":1,\"orderList\":[]}");
        MyDrugOrderListV2Activity list = Robolectric.buildActivity(MyDrugOrderListV2Activity.class).setup().get();
        TestServer.settle(server);
        list.findViewById(R.id.pay_orders_for_others_view).performClick();
        Intent intent = shadowOf(list).getNextStartedActivity();
        assertEquals(SearchDrugOrdersActivity.class.getName(), intent.getComponent().getClassName());
        SearchDrugOrdersActivity search = Robolectric.buildActivity(SearchDrugOrdersActivity.class, intent).setup().get();

        EditText mobile = (EditText) search.findViewById(R.id.account_value);
        // Seven digits must fail the format check before any request: the toast shows the format
        // error and last returns null because no searchDrugOrder was recorded.
        mobile.setText("1380000");
        search.findViewById(R.id.button_view).performClick();
        assertEquals(search.getString(R.string.username_Format_error), ShadowToast.getTextOfLatestToast());
        assertNull(server.last("searchDrugOrder"));

        // hasPatient 1 with one order, so a result screen is expected instead of a not-found
        // outcome.
        server.replyData("searchDrugOrder", "{\"hasPatient\":1,\"patientName\":\"张三\",\"mobile\":\"13800000000\","
                + "\"orderList\":[{\"orderId\":\"O1\",\"price\":\"30元\",\"drugList\":[{\"drugInfo\":\"阿莫西林*2\"}]}]}");
        // The 11-digit number passes the check and is sent unchanged as "mobile".
        mobile.setText("13800000000");
        search.findViewById(R.id.button_view).performClick();
        TestServer.settle(server);
        assertEquals("13800000000", JSONObject.parseObject(server.last("searchDrugOrder").params).getString("mobile"));

        // The result screen's intent is read only after settle, because that start follows the
        // search reply.
        intent = shadowOf(search).getNextStartedActivity();
        SearchDrugOrdersResultActivity result = Robolectric.buildActivity(SearchDrugOrdersResultActivity.class, intent).setup().get();
        assertEquals("张三", ((TextView) result.findViewById(R.id.name)).getText().toString());
        RecyclerView orders = ((PullToRefreshRecyclerView) result.findViewById(R.id.pull_to_refresh_recycler_view)).getRefreshableView();
        // Manual layout to 1000 by 2000 binds the first order row so findViewByPosition(0) is not
        // null.
        orders.measure(0, 0);
        orders.layout(0, 0, 1000, 2000);
        View order = orders.getLayoutManager().findViewByPosition(0);
        assertEquals("阿莫西林*2", ((TextView) order.findViewById(R.id.drug_info)).getText().toString());
    }
}
