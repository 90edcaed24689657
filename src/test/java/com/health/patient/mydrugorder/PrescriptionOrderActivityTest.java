/*
 * Tests ordering a prescription's drugs from the medication suggestion detail, through two actions
 * of the order screen. With the submit action, the order screen loads the delivery address, saves
 * an edited address with operation put, then sends prescription_pay with the prescription and
 * delivery ids. With the pay action on the same intent, it instead starts the payment processor
 * with the returned order. A PaymentSuccessfulEvent on the default EventBus then updates the
 * button on the detail screen, which stays open. The order helper first checks that each intent
 * resolves to PrescriptionOrderActivity.
 */
package com.health.patient.mydrugorder;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.evtario.appbase.bean.PrescriptionInfo;
import com.evtario.mvp.medicationsuggestiondetail.MedicationSuggestionDetailActivity;
import com.evtario.patientbase.bean.Order;
import com.evtario.patientbase.event.PaymentSuccessfulEvent;
import com.health.im.AppSharedPreferencesHelper;
import com.huabei.ligong.R;
import com.peldavan.materialList.view.MaterialListView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import de.greenrobot.event.EventBus;
import stubs.server.StandInServer;
import stubs.server.TestServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Ordering a prescription's drugs from its detail: the receiver address is shown, saved and its
 * delivery id sent with the order; a prescription waiting for its order submits it; one waiting
 * for payment makes the order and pays it in the payment screen.
 */
@RunWith(RobolectricTestRunner.class)
public class PrescriptionOrderActivityTest {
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

    /**
     * Lays out the detail screen's card list to 1000 by 3000 on each call, so the card at position
     * 1 is bound with the current data before its status button is read. Because the layout is
     * redone each time, the text read after a status change shows the new state.
     */
    private static TextView statusButton(MedicationSuggestionDetailActivity detail) {
        MaterialListView cards = (MaterialListView) detail.findViewById(R.id.material_list_view);
        cards.measure(0, 0);
        cards.layout(0, 0, 1000, 3000);
        return (TextView) cards.getLayoutManager().findViewByPosition(1).findViewById(R.id.btn_prescription_status);
    }

    /**
     * The package manager must resolve the intent, matched here by its action, to
     * PrescriptionOrderActivity; this checks the manifest routing before the activity is built
     * from the same intent.
     */
    private PrescriptionOrderActivity order(Intent intent) {
        assertEquals(PrescriptionOrderActivity.class.getName(), RuntimeEnvironment.getApplication().getPackageManager()
                .resolveActivity(intent, 0).activityInfo.name);
        return Robolectric.buildActivity(PrescriptionOrderActivity.class, intent).setup().get();
    }

    @Test
    public void submitsTheOrderThenPaysIt() throws Exception {
        // Status 7 is the state whose button is expected to start the submit action.
        server.replyData("prescribeInfo", "{\"prescriptionId\":\"P1\",\"patientName\":\"张三\",\"diagnosis\":\"感冒\","
                + "\"status\":7,\"statusText\":\"提交订单\"}");
        // The detail screen receives only the prescription id and from_type; the patient name and
        // status come from the prescribeInfo reply.
        PrescriptionInfo info = new PrescriptionInfo();
        info.setPrescriptionId("P1");
        Bundle bundle = new Bundle();
        bundle.putParcelable("prescription_info", info);
        bundle.putString("from_type", "from_type_patient");
        MedicationSuggestionDetailActivity detail = Robolectric.buildActivity(MedicationSuggestionDetailActivity.class,
                new Intent().putExtras(bundle)).setup().get();
        TestServer.settle(server);

        statusButton(detail).performClick();
        Intent submit = shadowOf(detail).getNextStartedActivity();
        assertEquals("taogu.intent.drug_order_submit", submit.getAction());
        // The delivery reply carries delivery_id A1, which the order request must reuse.
        server.replyData("medicineDeliveryInfo", "{\"delivery_id\":\"A1\",\"receiver_name\":\"李四\","
                + "\"receiver_mobile\":\"13800000000\",\"receiver_address\":\"北京\"}");
        PrescriptionOrderActivity activity = order(submit);
        TestServer.settle(server);
        assertEquals("张三", ((TextView) activity.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("北京", ((TextView) activity.findViewById(R.id.et_receiver_address)).getText().toString());
        ((TextView) activity.findViewById(R.id.et_receiver_address)).setText("天津");
        server.replyData("medicineDealInfo", "{}");
        activity.findViewById(R.id.button_view).performClick();
        TestServer.settle(server);
        JSONObject put = JSONObject.parseObject(server.last("medicineDeliveryInfo").params);
        assertEquals("put", put.getString("operation"));
        assertEquals("天津", put.getString("receiver_address"));
        // The order request links prescription P1 to delivery A1.
        JSONObject params = JSONObject.parseObject(server.last("medicineDealInfo").params);
        assertEquals("prescription_pay", params.getString("operation"));
        assertEquals("P1", params.getString("prescription_id"));
        assertEquals("A1", params.getString("delivery_id"));
        // The detail screen was never rebuilt, yet its button must now show the submitted text.
        assertEquals("已提交", statusButton(detail).getText().toString());

        // The same intent with the pay action makes the second build take the payment path with
        // the same extras.
        submit.setAction("taogu.intent.drug_order_pay");
        activity = order(submit);
        TestServer.settle(server);
        // Registered after the build and before the click, so the click's medicineDealInfo request
        // gets the reply holding order D1.
        server.replyData("medicineDealInfo", "{\"deal_src\":\"5\",\"order_id\":\"D1\",\"cost\":\"30\"}");
        activity.findViewById(R.id.button_view).performClick();
        TestServer.settle(server);
        // The payment screen is not launched; its intent is read and must carry the returned order
        // as a parcelable.
        Intent pay = shadowOf(activity).getNextStartedActivity();
        assertEquals("taogu.intent.payment_processor", pay.getAction());
        Order order = pay.getParcelableExtra("order");
        assertEquals("D1", order.getOrder_id());
        // Posting the success event directly marks the payment as done; the status is checked
        // right after, with no settle in between.
        EventBus.getDefault().post(new PaymentSuccessfulEvent(order));
        assertEquals("已支付", statusButton(detail).getText().toString());
    }
}
