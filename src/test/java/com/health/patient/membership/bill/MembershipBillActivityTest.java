package com.health.patient.membership.bill;

import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.huabei.ligong.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.server.StandInServer;
import stubs.server.TestServer;

import static org.junit.Assert.assertEquals;

/**
 * Job J5: the bill screen asks for the card's bills and lists them under their month, with the
 * card balance on top.
 */
@RunWith(RobolectricTestRunner.class)
public class MembershipBillActivityTest {

    private StandInServer server;

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void listsTheBillsByMonth() throws Exception {
        // Started here and not in setUp; tearDown still stops it.
        server = TestServer.start();
        server.replyData("getCardBalance", "{\"flag\":1,\"balance\":\"100.00\",\"prompt_txt\":\"没有更多了\","
                + "\"array\":[{\"month\":\"2017年5月\",\"array\":[{\"billId\":\"b1\"},{\"billId\":\"b2\"}]}]}");
        MembershipBillActivity activity = Robolectric.buildActivity(MembershipBillActivity.class,
                new android.content.Intent(RuntimeEnvironment.getApplication(), MembershipBillActivity.class)
                        .putExtra("card_id", "c1")).setup().get();
        TestServer.settle(server);

        // The first request asks for page index "0", so pages count from zero.
        JSONObject sent = JSON.parseObject(server.requests("getCardBalance").get(0).params);
        assertEquals("c1", sent.getString("cardId"));
        assertEquals("0", sent.getString("pageIndex"));
        // The balance label uses a full-width colon, e.g. "余额：100.00".
        assertEquals("余额：100.00", ((TextView) activity.findViewById(R.id.membership_bill_balance)).getText().toString());
        // The bills are drawn by the activity's first fragment.
        MembershipBillFragment fragment = (MembershipBillFragment) activity.getSupportFragmentManager().getFragments().get(0);
        MembershipBillAdapter adapter = (MembershipBillAdapter) ((com.handmark.pulltorefresh.library.PullToRefreshRecyclerView) fragment.getView()
                .findViewById(R.id.pull_to_refresh_recycler_view)).getRefreshableView().getAdapter();
        // month, two bills each with its divider, prompt
        assertEquals(6, adapter.getItemCount());
        // The indexes follow from the layout: 0 month, 1 b1, 2 divider, 3 b2, 4 divider, 5 prompt.
        assertEquals("2017年5月", adapter.getItem(0).getContent());
        assertEquals("b1", adapter.getItem(1).getBill().getBillId());
        assertEquals("b2", adapter.getItem(3).getBill().getBillId());
        assertEquals("没有更多了", adapter.getItem(5).getContent());
    }
}
