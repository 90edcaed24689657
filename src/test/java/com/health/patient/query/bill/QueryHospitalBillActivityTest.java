/*
 * Drives the query-by-hospital-number screen and the bill screen it opens. queryWith builds the
 * query activity, types the number, clicks the query button and waits, so each test starts from
 * the state after one query. The bill test then builds HospitalBillActivity from the intent the
 * query screen started. It reads the patient, the date and rows taken straight from the list
 * adapters.
 */
package com.health.patient.query.bill;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.health.patient.hospitalizationbills.HospitalBillActivity;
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
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Query an inpatient bill by hospital number (job F1): the number is sent, the bill screen shows the
 * patient, the summary and the day's items; an empty number is refused without a request.
 */
@RunWith(RobolectricTestRunner.class)
public class QueryHospitalBillActivityTest {

    /**
     * A new server is started before each test and stopped after it.
     */
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Returns the query screen so callers can read the intent it started; settle runs even when no
     * request is sent, as with an empty number.
     */
    private QueryHospitalBillActivity queryWith(String hospitalNumber) throws Exception {
        QueryHospitalBillActivity activity = Robolectric.buildActivity(QueryHospitalBillActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.hospital_number_et)).setText(hospitalNumber);
        activity.findViewById(R.id.query_by_hospital_number_btn).performClick();
        TestServer.settle(server);
        return activity;
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    /**
     * A list with headers or footers wraps its adapter in HeaderViewListAdapter; unwrapping it
     * makes position 0 the first data row rather than a header.
     */
    private static View row(ListView list, int position) {
        ListAdapter adapter = list.getAdapter();
        if (adapter instanceof HeaderViewListAdapter) {
            adapter = ((HeaderViewListAdapter) adapter).getWrappedAdapter();
        }
        return adapter.getView(position, null, list);
    }

    @Test
    public void billOfHospitalNumberShowsPatientSummaryAndItems() throws Exception {
        // One config_info entry and one bill item, each read back at position 0 below.
        server.replyData("getInPatientListV1", "{\"name\":\"张三\",\"billDate\":\"2020-03-15\","
                + "\"config_info\":[{\"预交款\":\"2000.00\"}],"
                + "\"billArray\":[{\"itemName\":\"血常规\",\"itemPrice\":\"20\",\"itemNum\":\"1\",\"itemCost\":\"20.00\"}]}");

        QueryHospitalBillActivity query = queryWith("Z100");

        JSONObject params = JSONObject.parseObject(server.last("getInPatientListV1").params);
        // The request must carry queryType "3" along with the typed number as inPatientNo.
        assertEquals("3", params.getString("queryType"));
        assertEquals("Z100", params.getString("inPatientNo"));
        // The bill screen is built from the intent the query screen started, so that intent
        // decides what the bill screen loads.
        Intent next = shadowOf(query).getNextStartedActivity();
        HospitalBillActivity bill = Robolectric.buildActivity(HospitalBillActivity.class, next).setup().get();
        TestServer.settle(server);
        assertEquals("张三", text(bill.findViewById(com.health.im.R.id.patient_name)));
        // The served billDate appears after a fixed label prefix.
        assertEquals("账单日期：2020-03-15", text(bill.findViewById(R.id.bill_date_tv)));
        View summary = row((ListView) bill.findViewById(R.id.expandable_height_list_view), 0);
        // Each config_info object becomes one summary row, with its key as the title and its value
        // as the content.
        assertEquals("预交款", text(summary.findViewById(R.id.title_tv)));
        assertEquals("2000.00", text(summary.findViewById(R.id.content_tv)));
        ListView items = ((PullToRefreshListView) bill.findViewById(R.id.pull_to_refresh_list_view)).getRefreshableView();
        View item = row(items, 0);
        assertEquals("血常规", text(item.findViewById(com.seldafen.R.id.title)));
        // The item cost is shown with a currency sign, so itemCost 20.00 becomes ¥20.00.
        assertEquals("¥20.00", text(item.findViewById(com.health.im.R.id.cost)));
    }

    @Test
    public void emptyHospitalNumberIsRefused() throws Exception {
        queryWith("");

        // No request is recorded at all, so the empty number is rejected before any call, with a
        // toast.
        assertTrue(server.requests().isEmpty());
        assertEquals("请输入住院号", ShadowToast.getTextOfLatestToast());
    }
}
