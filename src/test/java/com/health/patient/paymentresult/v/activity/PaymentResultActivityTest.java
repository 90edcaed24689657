/*
 * Drives the payment result screen against a test server whose getPaymentResultInfo reply is set
 * before the activity is built. Each test starts the activity from an intent carrying the order
 * id, deal source, channel type and cost. It waits with TestServer.settle, then reads the cards of
 * the material list inside the pull-to-refresh view. The paid test also registers a listener on
 * the default EventBus and removes it in a finally block, so a failed assert cannot leave it
 * subscribed for later tests.
 */
package com.health.patient.paymentresult.v.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.evtario.patientbase.event.PaymentSuccessfulEvent;
import com.handmark.pulltorefresh.library.PullToRefreshMaterialListView;
import com.huabei.ligong.R;
import com.peldavan.materialList.card.provider.ListCardProvider;
import com.peldavan.materialList.view.MaterialListView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.server.StandInServer;
import stubs.server.TestServer;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;

/**
 * The payment result (job E2) shows what the server reports for the order: unpaid gives the
 * failure card with the server's text and hotline; paid gives the order's sections and action
 * and tells the screens waiting on the order that it is paid.
 */
@RunWith(RobolectricTestRunner.class)
public class PaymentResultActivityTest {

    /**
     * A new server is started before each test and stopped after it, so canned replies and
     * recorded requests never carry over between tests.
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

    @Test
    public void unpaidReplyShowsFailureSection() throws Exception {
        // result_flag "1" is the unpaid case; only head_content and kf_telephone are checked on
        // screen below, and the other fields only fill out the reply.
        server.replyData("getPaymentResultInfo", "{\"result_flag\":\"1\",\"head_text\":\"支付失败\","
                + "\"head_content\":\"订单未支付\",\"text\":\"请返回重新支付\",\"kf_text\":\"客服电话\","
                + "\"kf_telephone\":\"400-000-0000\"}");
        Intent intent = new Intent().putExtra("order_id", "O1").putExtra("deal_src", "5")
                .putExtra("channel_type", "1").putExtra("cost", "25.50");
        PaymentResultActivity activity = Robolectric.buildActivity(PaymentResultActivity.class, intent).setup().get();
        TestServer.settle(server);

        // The recorded request body is parsed as JSON to show that the order id and channel type
        // from the intent extras reach the server unchanged.
        JSONObject params = JSONObject.parseObject(server.last("getPaymentResultInfo").params);
        assertEquals("O1", params.getString("order_id"));
        assertEquals("1", params.getString("channel_type"));
        MaterialListView list = (MaterialListView) ((PullToRefreshMaterialListView) activity
                .findViewById(com.health.im.R.id.pull_to_refresh_material_list_view)).getRefreshableView();
        // Exactly one card, tagged as the failure card, so an unpaid reply builds no section or
        // action cards.
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("PAYMENT_RESULT_FAILURE", list.getAdapter().getCard(0).getTag());
        // Card views exist only after a layout pass, so the list is measured and laid out in a
        // 1000 by 2000 area before findViewByPosition can return the first card instead of null.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        View card = list.getLayoutManager().findViewByPosition(0);
        assertEquals("订单未支付", ((TextView) card.findViewById(R.id.result_description)).getText().toString());
        assertEquals("400-000-0000", ((TextView) card.findViewById(R.id.customer_service_tel)).getText().toString());
    }

    @Test
    public void paidReplyShowsSectionsAndTellsOrderIsPaid() throws Exception {
        // result_flag "0", with one section holding one key/value pair and one action, must give
        // two cards: the section card at position 0 and the single action card at position 1.
        server.replyData("getPaymentResultInfo", "{\"result_flag\":\"0\",\"head_text\":\"支付成功\","
                + "\"section\":[{\"section_head\":\"订单信息\",\"info_list\":[{\"key\":\"金额\",\"value\":\"25.50\"}]}],"
                + "\"action\":[{\"text\":\"返回首页\",\"type\":\"0\",\"deal_src\":\"5\"}]}");
        // The listener is registered before the activity is built, so it is already listening when
        // the reply is handled.
        PaidListener paid = new PaidListener();
        EventBus.getDefault().register(paid);
        try {
            Intent intent = new Intent().putExtra("order_id", "O1").putExtra("deal_src", "5")
                    .putExtra("channel_type", "1").putExtra("cost", "25.50");
            PaymentResultActivity activity = Robolectric.buildActivity(PaymentResultActivity.class, intent).setup().get();
            TestServer.settle(server);

            MaterialListView list = (MaterialListView) ((PullToRefreshMaterialListView) activity
                    .findViewById(com.health.im.R.id.pull_to_refresh_material_list_view)).getRefreshableView();
            assertEquals(2, list.getAdapter().getItemCount());
            // The section card's provider holds a plain ListAdapter of its key/value rows, so a
            // row view is built straight from it without laying out the list.
            ListAdapter rows = ((ListCardProvider) list.getAdapter().getCard(0).getProvider()).getAdapter();
            View row = rows.getView(0, null, list);
            // The row shows the served key and value joined by four spaces, so the key with value
            // 25.50 gives the expected text.
            assertEquals("金额    25.50", ((TextView) row.findViewById(R.id.item_content)).getText().toString());
            assertEquals("PAYMENT_RESULT_SINGLE_ACTION_CARD", list.getAdapter().getCard(1).getTag());
            // One event, and only for O1; a second post for the same reply would also fail this
            // check.
            assertEquals(1, paid.orders.size());
            assertEquals("O1", paid.orders.get(0));
        } finally {
            EventBus.getDefault().unregister(paid);
        }
    }

    /**
     * Collects the order id of each PaymentSuccessfulEvent it receives; EventBus calls
     * onEventMainThread on the main thread, and the list is read only after settle.
     */
    public static class PaidListener {
        final List<String> orders = new ArrayList<>();

        public void onEventMainThread(PaymentSuccessfulEvent event) {
            orders.add(event.getOrder().getOrder_id());
        }
    }
}
