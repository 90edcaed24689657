/*
 * Checks the bill screen: open starts a server, queues the first getCardBalance page, launches the
 * activity with card_id c1 and settles. adapter reaches into the fragment's pull-to-refresh view
 * to get the recycler adapter. The tests check the request params, the balance text, and the flat
 * row list the adapter builds from month groups. The second test loads a further page and checks
 * how month headers are merged across pages.
 */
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

    /**
     * Assigned only in open, which every test calls before anything else; tearDown stops it.
     */
    private StandInServer server;

    @After
    public void tearDown() {
        server.stop();
    }

    /** Opens card c1's bills with this first page and waits for it. */
    private MembershipBillActivity open(String firstPage) throws Exception {
        server = TestServer.start();
        server.replyData("getCardBalance", firstPage);
        MembershipBillActivity activity = Robolectric.buildActivity(MembershipBillActivity.class,
                new android.content.Intent(RuntimeEnvironment.getApplication(), MembershipBillActivity.class)
                        .putExtra("card_id", "c1")).setup().get();
        TestServer.settle(server);
        return activity;
    }

    /**
     * The adapter sits on the inner refreshable RecyclerView, not on the pull-to-refresh wrapper,
     * so it is taken from getRefreshableView.
     */
    private static MembershipBillAdapter adapter(MembershipBillFragment fragment) {
        return (MembershipBillAdapter) ((com.handmark.pulltorefresh.library.PullToRefreshRecyclerView) fragment.getView()
                .findViewById(R.id.pull_to_refresh_recycler_view)).getRefreshableView().getAdapter();
    }

    @Test
    public void listsTheBillsByMonth() throws Exception {
        MembershipBillActivity activity = open("{\"flag\":1,\"balance\":\"100.00\",\"prompt_txt\":\"没有更多了\","
                + "\"array\":[{\"month\":\"2017年5月\",\"array\":[{\"billId\":\"b1\"},{\"billId\":\"b2\"}]}]}");

        // The card id from the extra is sent as cardId, and the first page is index 0.
        JSONObject sent = JSON.parseObject(server.requests("getCardBalance").get(0).params);
        assertEquals("c1", sent.getString("cardId"));
        assertEquals("0", sent.getString("pageIndex"));
        // The balance from the reply is shown after a fixed label, which is why the expected text
        // is more than just 100.00.
        assertEquals("余额：100.00", ((TextView) activity.findViewById(R.id.membership_bill_balance)).getText().toString());
        // The bill list lives in the first fragment the activity added.
        MembershipBillFragment fragment = (MembershipBillFragment) activity.getSupportFragmentManager().getFragments().get(0);
        MembershipBillAdapter adapter = adapter(fragment);
        // month, two bills each with its divider, prompt
        assertEquals(6, adapter.getItemCount());
        // Row positions: 0 month header, 1 b1, 2 its divider, 3 b2, 4 its divider, 5 prompt text.
        assertEquals("2017年5月", adapter.getItem(0).getContent());
        assertEquals("b1", adapter.getItem(1).getBill().getBillId());
        assertEquals("b2", adapter.getItem(3).getBill().getBillId());
        assertEquals("没有更多了", adapter.getItem(5).getContent());
    }

    /** A next page that goes on with the last month of the page before shows no second header. */
    @Test
    public void nextPageGoingOnWithTheLastMonthShowsNoSecondHeader() throws Exception {
        MembershipBillActivity activity = open("{\"flag\":1,\"array\":[{\"month\":\"2017年6月\",\"array\":[{\"billId\":\"b1\"}]},"
                + "{\"month\":\"2017年5月\",\"array\":[{\"billId\":\"b2\"}]}]}");
        MembershipBillFragment fragment = (MembershipBillFragment) activity.getSupportFragmentManager().getFragments().get(0);
        // Queued after the first page has been answered, so only the next getCardBalance request
        // gets this page.
        server.replyData("getCardBalance", "{\"flag\":1,\"array\":[{\"month\":\"2017年5月\",\"array\":[{\"billId\":\"b3\"}]}]}");
        fragment.loadNextPage(false);
        TestServer.settle(server);

        // The page index goes from 0 to 1 for the second request.
        assertEquals("1", JSON.parseObject(server.last("getCardBalance").params).getString("pageIndex"));
        MembershipBillAdapter adapter = adapter(fragment);
        // The month that ends page one and the month that starts page two are the same, so the
        // adapter must have added exactly one header for it across both pages.
        int headers = 0;
        for (MembershipBillAdapterData row : adapter.getData()) {
            if ("2017年5月".equals(row.getContent())) {
                headers++;
            }
        }
        assertEquals(1, headers);
    }
}
