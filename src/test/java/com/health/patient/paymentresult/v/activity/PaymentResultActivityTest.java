package com.health.patient.paymentresult.v.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.handmark.pulltorefresh.library.PullToRefreshMaterialListView;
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

/**
 * The payment result (job E2) shows what the server reports for the order: unpaid gives the
 * failure card with the server's text and hotline.
 */
@RunWith(RobolectricTestRunner.class)
public class PaymentResultActivityTest {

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
        server.replyData("getPaymentResultInfo", "{\"result_flag\":\"1\",\"head_text\":\"支付失败\","
                + "\"head_content\":\"订单未支付\",\"text\":\"请返回重新支付\",\"kf_text\":\"客服电话\","
                + "\"kf_telephone\":\"400-000-0000\"}");
        Intent intent = new Intent().putExtra("order_id", "O1").putExtra("deal_src", "5")
                .putExtra("channel_type", "1").putExtra("cost", "25.50");
        PaymentResultActivity activity = Robolectric.buildActivity(PaymentResultActivity.class, intent).setup().get();
        TestServer.settle(server);

        JSONObject params = JSONObject.parseObject(server.last("getPaymentResultInfo").params);
        assertEquals("O1", params.getString("order_id"));
        assertEquals("1", params.getString("channel_type"));
        MaterialListView list = (MaterialListView) ((PullToRefreshMaterialListView) activity
                .findViewById(com.health.im.R.id.pull_to_refresh_material_list_view)).getRefreshableView();
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("PAYMENT_RESULT_FAILURE", list.getAdapter().getCard(0).getTag());
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        View card = list.getLayoutManager().findViewByPosition(0);
        assertEquals("订单未支付", ((TextView) card.findViewById(R.id.result_description)).getText().toString());
        assertEquals("400-000-0000", ((TextView) card.findViewById(R.id.customer_service_tel)).getText().toString());
    }
}
