/*
 * Runs the order screen through its cancel path with Robolectric. The list comes from
 * patientGetConsultationList. A long press on a row either returns false and opens no dialog, or
 * opens a confirmation dialog whose right button sends a cancel request chosen by the order's
 * type, shows a toast and reloads the list. Each reply is queued with server.replyData before the
 * action that triggers it, and TestServer.settle is called before anything sent or shown is read.
 * setUp stores the token that the cancel request is later expected to carry.
 */
package com.health.patient.myorder.view;

import android.app.Dialog;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.health.im.AppSharedPreferencesHelper;
import com.health.patient.IntentUtils;
import com.huabei.ligong.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.server.StandInServer;
import stubs.server.TestServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static stubs.server.TestServer.text;

/**
 * My consultation orders (job G4), cancelling: a long press on an unpaid image-text order asks,
 * then cancels it (cancelImageTextConsultationOrder), tells so and reloads the list; an unpaid
 * face order of the reloaded list goes to cancelFaceConsultationOrder; a paid telephone order
 * offers no cancel.
 */
@RunWith(RobolectricTestRunner.class)
public class MyOrderActivityCancelTest {
    /**
     * One server per test: setUp starts it and tearDown stops it, so replies queued in one test
     * never reach another.
     */
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
        // The cancel request's token is checked against this value further down.
        AppSharedPreferencesHelper.setCurrentUserToken("tok-1");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Calls the list's long-click listener directly, with a row view freshly built by the adapter,
     * so the listener's boolean result (whether the press was taken) can be asserted. The position
     * is passed as both position and id.
     */
    private static boolean longPress(ListView list, int position) {
        return list.getOnItemLongClickListener().onItemLongClick(list,
                list.getAdapter().getView(position, null, list), position, position);
    }

    @Test
    public void cancelsUnpaidOrdersOnceConfirmedAndReloads() throws Exception {
        IntentUtils.gotoMyOrderActivity(RuntimeEnvironment.getApplication());
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // First load: position 0 is type 7 with status 0, and position 1 is type 1 with status 1.
        // Only position 0 is expected to offer a cancel.
        server.replyData("patientGetConsultationList", "{\"infoList\":["
                + "{\"orderId\":\"O7\",\"type\":7,\"status\":0,\"doctorName\":\"赵医生\",\"statusText\":\"待付款\"},"
                + "{\"orderId\":\"O1\",\"type\":1,\"status\":1,\"doctorName\":\"钱医生\",\"statusText\":\"待沟通\"}]}");
        MyOrderActivity activity = Robolectric.buildActivity(MyOrderActivity.class, intent).setup().get();
        TestServer.settle(server);
        ListView list = (ListView) activity.findViewById(R.id.order_list);

        // The status 1 row takes no long press and opens no dialog.
        assertFalse(longPress(list, 1));
        assertNull(ShadowDialog.getLatestDialog());

        assertTrue(longPress(list, 0));
        Dialog confirm = ShadowDialog.getLatestDialog();
        // The dialog's message view is looked up by the library's own id, tv_msg, not by an id of
        // this app.
        assertEquals("确定取消该订单吗？", ((TextView) confirm.findViewById(com.seldafen.R.id.tv_msg)).getText().toString());
        // Both replies are queued before the click, because confirming sends the cancel and then
        // reloads the list in the same settle.
        server.replyData("cancelImageTextConsultationOrder", "{}");
        // The reloaded list: an unpaid order of a kind the list names none of, a face-to-face one.
        server.replyData("patientGetConsultationList", "{\"infoList\":["
                + "{\"orderId\":\"O9\",\"type\":2,\"status\":0,\"doctorName\":\"孙医生\",\"statusText\":\"待付款\"},"
                + "{\"orderId\":\"O1\",\"type\":1,\"status\":1,\"doctorName\":\"钱医生\",\"statusText\":\"待沟通\"}]}");
        // btn_right is the dialog's confirming button.
        confirm.findViewById(com.seldafen.R.id.btn_right).performClick();
        TestServer.settle(server);
        // The cancelled order's id travels inside the JSON params under orderId, and the token
        // travels separately.
        assertEquals("O7", JSONObject.parseObject(server.last("cancelImageTextConsultationOrder").params).getString("orderId"));
        assertEquals("tok-1", server.last("cancelImageTextConsultationOrder").token);
        assertEquals("订单已取消", ShadowToast.getTextOfLatestToast());
        // Two list requests so far: the first load and the reload after the cancel.
        assertEquals(2, server.requests("patientGetConsultationList").size());
        // Row 0 now shows the reloaded reply, so the adapter has taken the new data and not kept
        // the old rows.
        assertEquals("孙医生", text(list.getAdapter().getView(0, null, list), com.health.im.R.id.doctor_name));

        // The type 2 order is cancelled through cancelFaceConsultationOrder. Its reply is queued
        // before the long press and confirm, and the reload that follows brings the list requests
        // to three.
        server.replyData("cancelFaceConsultationOrder", "{}");
        assertTrue(longPress(list, 0));
        ShadowDialog.getLatestDialog().findViewById(com.seldafen.R.id.btn_right).performClick();
        TestServer.settle(server);
        assertEquals("O9", JSONObject.parseObject(server.last("cancelFaceConsultationOrder").params).getString("orderId"));
        assertEquals(3, server.requests("patientGetConsultationList").size());
    }
}
