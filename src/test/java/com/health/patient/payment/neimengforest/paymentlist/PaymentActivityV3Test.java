/*
 * Checks the outpatient bill flow. PaymentActivityV3 asks getPaymentListV3 for page 1 and shows
 * each payment as a card with its title, amount and key/value rows. A card click starts
 * PaymentDetailActivity, which sends getPaymentDetail with the payment id and shows the cost lines
 * and total. Its pay button hands an Order built from payInfo to the payment_processor action. A
 * flag of 3 instead shows a message and hides the list.
 */
package com.health.patient.payment.neimengforest.paymentlist;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.alibaba.fastjson.JSONObject;
import com.evtario.patientbase.bean.Order;
import com.handmark.pulltorefresh.library.PullToRefreshMaterialListView;
import com.health.patient.payment.neimengforest.paymentdetail.PaymentDetailActivity;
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
 * Pay an outpatient bill (job E1): the list shows the served payments, a card opens the payment's
 * detail with its cost lines and total, and paying it hands the order to the payment screen.
 */
@RunWith(RobolectricTestRunner.class)
public class PaymentActivityV3Test {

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
     * Lays out the MaterialListView inside the pull-to-refresh wrapper at a fixed size, so the
     * layout manager has created the first card before findViewByPosition(0) reads it.
     */
    private static View firstCard(View root, int listId) {
        MaterialListView list = (MaterialListView) ((PullToRefreshMaterialListView) root.findViewById(listId))
                .getRefreshableView();
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        return list.getLayoutManager().findViewByPosition(0);
    }

    @Test
    public void billListAndDetailShowServedItemsAndSums() throws Exception {
        // detail_array fills the card's inner rows; payment_id is what the detail request later
        // sends.
        server.replyData("getPaymentListV3", "{\"flag\":1,\"array\":[{\"payment_id\":\"P1\","
                + "\"payment_type_title\":\"门诊缴费\",\"payment_status\":0,\"payment_status_text\":\"待缴费\","
                + "\"deal_src\":\"5\",\"order_id\":\"O1\",\"cost\":\"25.50\",\"card_id\":\"C1\","
                + "\"payment_text_title\":\"应缴金额\",\"payment_text\":\"25.50元\","
                + "\"detail_array\":[{\"key\":\"就诊人\",\"value\":\"张三\"}]}]}");
        PaymentActivityV3 list = Robolectric.buildActivity(PaymentActivityV3.class).setup().get();
        TestServer.settle(server);

        JSONObject params = JSONObject.parseObject(server.last("getPaymentListV3").params);
        // The first request asks for page 1 as a string under pageIndex.
        assertEquals("1", params.getString("pageIndex"));
        View card = firstCard(list.getWindow().getDecorView(), com.health.im.R.id.pull_to_refresh_material_list_view);
        assertEquals("门诊缴费", text(card, R.id.title_text));
        assertEquals("25.50元", text(card, R.id.cost_content));
        ListView rows = (ListView) card.findViewById(R.id.list);
        // Each detail_array pair is a row of the card's inner ListView, with its value in
        // R.id.value.
        assertEquals("张三", text(rows.getAdapter().getView(0, null, rows), R.id.value));

        // The detail reply is queued before the click, since building the detail activity sends
        // the request.
        server.replyData("getPaymentDetail", "{\"projectDetail\":{\"totalCost\":\"合计 25.50元\","
                + "\"list\":[{\"key\":\"血常规\",\"value\":\"25.50元\"}]},"
                + "\"payButton\":{\"cost\":\"25.50元\",\"text\":\"立即缴费\"},"
                + "\"payInfo\":{\"dealSrc\":\"5\",\"orderId\":\"O1\",\"cost\":\"25.50\",\"cardId\":\"C1\"}}");
        card.performClick();
        Intent detailIntent = shadowOf(list).getNextStartedActivity();
        assertEquals(PaymentDetailActivity.class.getName(), detailIntent.getComponent().getClassName());
        PaymentDetailActivity detail = Robolectric.buildActivity(PaymentDetailActivity.class, detailIntent).setup().get();
        TestServer.settle(server);

        // The card's payment_id arrives at the detail screen and is sent under the key paymentId.
        assertEquals("P1", JSONObject.parseObject(server.last("getPaymentDetail").params).getString("paymentId"));
        ListView lines = (ListView) detail.findViewById(R.id.list_detail);
        View line = lines.getAdapter().getView(0, null, lines);
        assertEquals("血常规", text(line, R.id.key));
        assertEquals("25.50元", text(line, R.id.value));
        // The total is shown exactly as the server's totalCost text, prefix included, with no sum
        // worked out on the screen.
        assertEquals("合计 25.50元", text(detail.getWindow().getDecorView(), R.id.total_cost));

        detail.findViewById(com.health.im.R.id.go_to_pay).performClick();
        Intent pay = shadowOf(detail).getNextStartedActivity();
        assertEquals("taogu.intent.payment_processor", pay.getAction());
        Order order = pay.getParcelableExtra("order");
        assertEquals("O1", order.getOrder_id());
        // The Order's cost comes from payInfo.cost ("25.50"), not from the payButton text that
        // carries a unit.
        assertEquals("25.50", order.getCost());
    }

    @Test
    public void unboundCardShowsWhyNothingIsListed() throws Exception {
        // A flag of 3 with no array is the case with no bound card.
        server.replyData("getPaymentListV3", "{\"flag\":3}");
        PaymentActivityV3 list = Robolectric.buildActivity(PaymentActivityV3.class).setup().get();
        TestServer.settle(server);

        assertEquals("请先绑定就诊卡", text(list.getWindow().getDecorView(), R.id.no_payment_tv));
        // The message takes the list's place, and the pull-to-refresh view is gone.
        assertEquals(View.GONE, list.findViewById(com.health.im.R.id.pull_to_refresh_material_list_view).getVisibility());
    }
}
