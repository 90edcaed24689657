/*
 * Checks the order screen from entry to detail. IntentUtils.gotoMyOrderActivity starts an intent
 * that resolves to MyOrderActivity, and the activity asks patientGetConsultationList for the first
 * page and shows its rows. A row click then takes one of two paths, chosen by order type: a type 7
 * row starts ImageTextOrderDetailActivity with the orderId extra and sends no request, while a
 * type 1 row sends patientGetDealInfo and shows the reply in an alert dialog.
 */
package com.health.patient.myorder.view;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.health.im.AppSharedPreferencesHelper;
import com.health.patient.IntentUtils;
import com.health.patient.consultation.imagetext.detail.ImageTextOrderDetailActivity;
import com.huabei.ligong.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import stubs.server.StandInServer;
import stubs.server.TestServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * My consultation orders (job G4): reached through IntentUtils' action, lists the orders; an
 * image-text order opens its detail screen, another order's detail is shown from patientGetDealInfo.
 */
@RunWith(RobolectricTestRunner.class)
public class MyOrderActivityTest {
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
        AppSharedPreferencesHelper.setCurrentUserToken("tok-1");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void listsOrdersAndOpensThem() throws Exception {
        IntentUtils.gotoMyOrderActivity(RuntimeEnvironment.getApplication());
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The intent is resolved through the package manager, so the check holds whether it names
        // the class or an action.
        assertEquals(MyOrderActivity.class.getName(), RuntimeEnvironment.getApplication().getPackageManager()
                .resolveActivity(intent, 0).activityInfo.name);

        server.replyData("patientGetConsultationList", "{\"infoList\":["
                + "{\"orderId\":\"O7\",\"type\":7,\"doctorName\":\"赵医生\",\"statusText\":\"待回复\",\"cost\":\"30元\"},"
                + "{\"orderId\":\"O1\",\"type\":1,\"telephoneConsultationVer\":1,\"doctorName\":\"钱医生\",\"statusText\":\"已完成\"}]}");
        MyOrderActivity activity = Robolectric.buildActivity(MyOrderActivity.class, intent).setup().get();
        TestServer.settle(server);
        // The first load asks for page 1, with the number sent as a string under page_no.
        assertEquals("1", JSONObject.parseObject(server.last("patientGetConsultationList").params).getString("page_no"));
        ListView list = (ListView) activity.findViewById(R.id.order_list);
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("赵医生", ((TextView) row.findViewById(com.health.im.R.id.doctor_name)).getText().toString());
        // doctor_name comes from the im module's resources and status_text from this app's
        // resources, so the row layout mixes ids from both.
        assertEquals("待回复", ((TextView) row.findViewById(R.id.status_text)).getText().toString());

        // This click starts an activity at once; no settle is needed because nothing goes to the
        // server.
        list.performItemClick(row, 0, 0);
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(ImageTextOrderDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("O7", detail.getStringExtra("orderId"));

        // The reply's title becomes the dialog title. Each orderInfo key/value pair is joined with
        // a full-width colon in the message, which the contains check below relies on.
        server.replyData("patientGetDealInfo", "{\"title\":\"电话咨询订单\",\"showInfo\":{\"orderInfo\":"
                + "[{\"key\":\"订单号\",\"value\":\"O1\"}]}}");
        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
        TestServer.settle(server);
        // For the detail request the id is sent as order_id, unlike the orderId used by the cancel
        // requests.
        assertEquals("O1", JSONObject.parseObject(server.last("patientGetDealInfo").params).getString("order_id"));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("电话咨询订单", shadowOf(dialog).getTitle().toString());
        assertTrue(shadowOf(dialog).getMessage().toString().contains("订单号：O1"));
    }
}
