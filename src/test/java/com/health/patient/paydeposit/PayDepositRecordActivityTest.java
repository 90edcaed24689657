/*
 * Checks the deposit screen's record path and its in-patient query entry. PayDepositActivity sends
 * getSupplementDepositInfo. When the reply has deposit data, the list's last card holds a record
 * button that opens PayDepositRecordActivity. That screen sends getInpatientDepositLogList with
 * the patient id from the deposit reply and the in-patient number from the intent, then flattens
 * each log entry into its title followed by its content lines. The query test shows that a
 * hospital number alone asks for show type 2 and that an empty deposit shows the page status view.
 */
package com.health.patient.paydeposit;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.alibaba.fastjson.JSONObject;
import com.handmark.pulltorefresh.library.PullToRefreshMaterialListView;
import com.health.patient.query.paydeposit.QueryPayDepositActivity;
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

/**
 * Deposit records (job E4): the record button of the deposit screen opens the record screen for
 * the patient and in-patient number, which lists the deposit log the server serves.
 */
@RunWith(RobolectricTestRunner.class)
public class PayDepositRecordActivityTest {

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
    public void recordButtonShowsServedDepositLog() throws Exception {
        // Each content entry of the deposit info is itself a JSON string, hence the double
        // escaping.
        server.replyData("getSupplementDepositInfo", "{\"flag\":\"1\",\"patientIdFromHIS\":\"P1\",\"card_id\":\"C1\","
                + "\"array\":[{\"title\":\"押金\",\"content\":[\"{\\\"余额\\\":\\\"100.00\\\"}\"]}]}");
        server.replyData("getInpatientDepositLogList", "{\"array\":[{\"title\":\"2017-05-01\","
                + "\"content\":[\"金额：500.00\",\"方式：微信\"]},{\"title\":\"2017-05-09\",\"content\":[\"金额：300.00\"]}]}");
        // show_type 2 with an in-patient number is the same pair that the hospital-number query
        // sends, as the second test shows.
        Intent intent = new Intent().putExtra("in_patient_no", "Z9").putExtra("show_type", 2);
        PayDepositActivity deposit = Robolectric.buildActivity(PayDepositActivity.class, intent).setup().get();
        TestServer.settle(server);

        MaterialListView cards = (MaterialListView) ((PullToRefreshMaterialListView) deposit
                .findViewById(com.health.im.R.id.pull_to_refresh_material_list_view)).getRefreshableView();
        // Measuring and laying out the list lets its layout manager create the card views; without
        // this, findViewByPosition would find no view.
        cards.measure(0, 0);
        cards.layout(0, 0, 1000, 3000);
        // The record button is on the last card, found as item count minus one.
        View bottom = cards.getLayoutManager().findViewByPosition(cards.getAdapter().getItemCount() - 1);
        bottom.findViewById(R.id.record).performClick();
        Intent records = shadowOf(deposit).getNextStartedActivity();
        assertEquals("taogu.intent.pay_deposit_record", records.getAction());

        PayDepositRecordActivity activity = Robolectric.buildActivity(PayDepositRecordActivity.class, records).setup().get();
        TestServer.settle(server);
        JSONObject params = JSONObject.parseObject(server.last("getInpatientDepositLogList").params);
        // patientIdFromHIS is taken from the deposit info reply, while inPatientNo comes from the
        // original intent.
        assertEquals("P1", params.getString("patientIdFromHIS"));
        assertEquals("Z9", params.getString("inPatientNo"));
        ListView list = (ListView) activity.findViewById(R.id.deposit_record_list);
        // Two entries flatten to five items: the first title, then its two lines, then the second
        // title and its one line. That puts the first entry's second line at index 2 and the
        // second entry's line at index 4.
        assertEquals(5, list.getAdapter().getCount());
        assertEquals("2017-05-01", list.getAdapter().getItem(0));
        assertEquals("方式：微信", list.getAdapter().getItem(2));
        assertEquals("金额：300.00", list.getAdapter().getItem(4));
        // The empty view stays gone while there are records.
        assertEquals(View.GONE, activity.findViewById(R.id.deposit_record_empty).getVisibility());
    }

    /**
     * The app reaches the deposit from the in-patient query: a hospital number alone (query type 3)
     * asks the server for show type 2 of that stay; no deposit shows the empty page.
     */
    @Test
    public void queryByHospitalNumberOpensDepositOfThatStay() throws Exception {
        QueryPayDepositActivity query = Robolectric.buildActivity(QueryPayDepositActivity.class).setup().get();
        ((EditText) query.findViewById(R.id.hospital_number_et)).setText("Z9");
        // A hospital number alone goes to PayDepositActivity, with nothing served yet.
        query.findViewById(R.id.query_by_hospital_number_btn).performClick();
        Intent intent = shadowOf(query).getNextStartedActivity();
        assertEquals(PayDepositActivity.class.getName(), intent.getComponent().getClassName());

        // A flag of "2" with no array is the reply treated as no deposit.
        server.replyData("getSupplementDepositInfo", "{\"flag\":\"2\"}");
        PayDepositActivity deposit = Robolectric.buildActivity(PayDepositActivity.class, intent).setup().get();
        TestServer.settle(server);
        JSONObject params = JSONObject.parseObject(server.last("getSupplementDepositInfo").params);
        assertEquals("Z9", params.getString("inPatientNo"));
        // showType is sent as the string "2", taken from the query's intent.
        assertEquals("2", params.getString("showType"));
        // With no deposit, the page status view is shown instead of the cards.
        assertEquals(View.VISIBLE, deposit.findViewById(com.seldafen.R.id.page_status_view).getVisibility());
    }
}
