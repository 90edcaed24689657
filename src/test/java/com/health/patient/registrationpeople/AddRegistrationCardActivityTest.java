/*
 * Drives AddRegistrationCardActivity under Robolectric against a StandInServer. Each test primes
 * the server with replies by method name, then checks the requests the screen sent. The success
 * test opens the screen with the intent IntentUtils builds, asks for a code, fills the form and
 * submits. It expects an add request followed by a bind request that carries the card_id from the
 * add reply. The failure test primes an error for the add and expects no bind and the screen left
 * open. setUp starts a server and sets the user token, and tearDown stops the server.
 */
package com.health.patient.registrationpeople;

import android.app.Application;
import android.content.Intent;
import android.widget.EditText;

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
import org.robolectric.shadows.ShadowToast;

import stubs.server.StandInServer;
import stubs.server.TestServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Adding a visit card: the confirmation code is sent to the phone, the card is added with it, and
 * the hospital card number is bound to the new card.
 */
@RunWith(RobolectricTestRunner.class)
public class AddRegistrationCardActivityTest {

    /**
     * Set from TestServer.start() before each test and stopped after it; the tests read recorded
     * requests back from it by method name.
     */
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
        // The add request is expected to carry this token, checked as add.token further down.
        AppSharedPreferencesHelper.setCurrentUserToken("tok-1");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Sets a field's text as if typed; the cast assumes the view with that id is an EditText,
     * otherwise it throws ClassCastException.
     */
    private static void type(AddRegistrationCardActivity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    @Test
    public void sendsCodeAddsCardAndBindsHospitalCard() throws Exception {
        // All three replies are primed before the screen opens, because the code, add and bind
        // requests come from clicks later in the test.
        server.replyData("getConfirmCode", "{}");
        server.replyData("hospitalRegistrationCardAdd", "{\"card_id\":\"c9\",\"name\":\"王五\"}");
        server.replyData("registrationCardBind", "{}");
        Application app = RuntimeEnvironment.getApplication();
        // Going through IntentUtils checks that the app's own entry intent resolves to this
        // activity, instead of building the intent by hand.
        IntentUtils.gotoAddRegistrationCardActivity(app, "", false, null);
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(AddRegistrationCardActivity.class.getName(),
                app.getPackageManager().resolveActivity(intent, 0).activityInfo.name);
        AddRegistrationCardActivity activity = Robolectric.buildActivity(AddRegistrationCardActivity.class, intent)
                .setup().get();

        type(activity, com.health.im.R.id.patient_phone_content, "13800000000");
        activity.findViewById(R.id.get_code).performClick();
        // until is given the condition that the code request has been recorded, and settle follows
        // before the toast is read, the same pair used after every click that reaches the server.
        TestServer.until(() -> server.last("getConfirmCode") != null);
        TestServer.settle(server);
        JSONObject code = JSONObject.parseObject(server.last("getConfirmCode").params);
        assertEquals("13800000000", code.getString("mobile"));
        assertEquals("bind_card", code.getString("operation"));
        assertEquals("验证码已发送", ShadowToast.getTextOfLatestToast());

        type(activity, com.health.im.R.id.patient_name_content, "王五");
        type(activity, R.id.patient_id_content, "11010519491231002X");
        type(activity, R.id.confirm_code, "1234");
        type(activity, R.id.hospital_card_no, "H100");
        // Female is picked here, and the add request is expected to carry gender "1" for it.
        activity.findViewById(R.id.female).performClick();
        // Submitting leads to two requests, the add and then the bind, so waiting on the bind
        // covers both.
        activity.findViewById(R.id.submit).performClick();
        TestServer.until(() -> server.last("registrationCardBind") != null);
        TestServer.settle(server);

        StandInServer.Request add = server.last("hospitalRegistrationCardAdd");
        JSONObject params = JSONObject.parseObject(add.params);
        assertEquals("王五", params.getString("name"));
        assertEquals("11010519491231002X", params.getString("id_card"));
        assertEquals("1", params.getString("gender"));
        assertEquals("13800000000", params.getString("mobile"));
        assertEquals("1234", params.getString("confirm_code"));
        // The hospital card number typed above does not go with the add request; it is sent only
        // in the bind request, as card_no.
        assertFalse(params.containsKey("his_card"));
        assertEquals("tok-1", add.token);
        JSONObject bind = JSONObject.parseObject(server.last("registrationCardBind").params);
        // c9 comes from the primed add reply, which shows the bind uses the card id the server
        // returned.
        assertEquals("c9", bind.getString("card_id"));
        assertEquals("H100", bind.getString("card_no"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void failedAddKeepsFormAndShowsReason() throws Exception {
        // Error code 3 with its message is primed for the add; that message is expected as the
        // toast.
        server.replyError("hospitalRegistrationCardAdd", 3, "验证码错误", "0");
        // Built without an intent, unlike the first test, and the code button is never clicked;
        // the confirm code is typed in directly.
        AddRegistrationCardActivity activity = Robolectric.buildActivity(AddRegistrationCardActivity.class)
                .setup().get();

        type(activity, com.health.im.R.id.patient_name_content, "王五");
        type(activity, com.health.im.R.id.patient_phone_content, "13800000000");
        type(activity, R.id.confirm_code, "0000");
        activity.findViewById(R.id.submit).performClick();
        TestServer.until(() -> server.last("hospitalRegistrationCardAdd") != null);
        TestServer.settle(server);

        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        // No bind request at all, because the bind follows the add only when the add succeeds.
        assertEquals(0, server.requests("registrationCardBind").size());
        // The activity is not finishing, so the typed form stays on screen.
        assertFalse(activity.isFinishing());
    }
}
