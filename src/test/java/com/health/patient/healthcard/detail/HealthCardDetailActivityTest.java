/*
 * Starts the card detail screen through its own start method with card id h2. It then drives the
 * two actions that each need a confirmation. Replies for details, set-default and unbind are
 * queued up front, so every request in the flow has an answer. confirm clicks the right-hand
 * button of the newest dialog.
 */
package com.health.patient.healthcard.detail;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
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
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Health card detail (job C2): a confirmed "set default" and a confirmed unbind are sent for the
 * card shown; the button turns into "default" and the unbound card's screen closes.
 */
@RunWith(RobolectricTestRunner.class)
public class HealthCardDetailActivityTest {

    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static void confirm() {
        // getLatestDialog needs a dialog to have been opened; with none shown, dialog is null and
        // the click throws.
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.btn_right).performClick();
    }

    @Test
    public void setsDefaultAndUnbindsCard() throws Exception {
        server.replyData("residentsCardDetails", "{\"name\":\"赵六\",\"barcode\":\"B2\",\"is_default\":\"0\"}");
        server.replyData("setDefaultResidentsCard", "{}");
        server.replyData("relieveResidentsCard", "{}");
        // start is given the application context, and the intent it fires is taken from the
        // application's queue, so the card id extra travels as it would in the app.
        HealthCardDetailActivity.start(RuntimeEnvironment.getApplication(), "h2");
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        HealthCardDetailActivity activity = Robolectric.buildActivity(HealthCardDetailActivity.class, intent)
                .setup().get();
        TestServer.settle(server);
        TextView defaultBtn = (TextView) activity.findViewById(R.id.default_btn);
        // With is_default "0", the button must be enabled once the detail reply has been handled.
        assertTrue(defaultBtn.isEnabled());

        defaultBtn.performClick();
        confirm();
        TestServer.settle(server);
        assertEquals("h2", JSONObject.parseObject(server.last("setDefaultResidentsCard").params).getString("card_id"));
        assertEquals("已设为默认", defaultBtn.getText().toString());
        assertFalse(defaultBtn.isEnabled());
        assertEquals("设置成功", ShadowToast.getTextOfLatestToast());

        // removeCard is called with a null view in place of a click.
        activity.removeCard(null);
        confirm();
        TestServer.settle(server);
        assertEquals("h2", JSONObject.parseObject(server.last("relieveResidentsCard").params).getString("card_id"));
        // A second dialog follows a successful unbind; confirming it is what the finishing check
        // depends on.
        confirm();
        assertTrue(activity.isFinishing());
    }
}
