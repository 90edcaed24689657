/*
 * Covers registration and the picture-code screen. setUp grants READ_PHONE_STATE and gives the
 * telephony shadow a device id, and one test clears the id to check the request without it. The
 * main test runs the whole round: the pin link opens VerificationCodeActivity for a result, and
 * four typed digits send getConfirmCode. The result is then fed back to the register screen before
 * registering. The last test goes from the "me" tab through login to register and checks that one
 * register reply closes both screens and reloads the patient with the new token.
 */
package com.health.patient.register;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.health.im.AppSharedPreferencesHelper;
import com.health.patient.IntentUtils;
import com.health.patient.login.LoginActivity;
import com.health.patient.tabmine.MineActivity;
import com.huabei.ligong.R;
import com.melrolio.VerificationCodeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import stubs.server.StandInServer;
import stubs.server.TestServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Register (job B4): the picture code screen asks the server to text a code to the number, the
 * code comes back typed in with the password, and the new account is kept.
 */
@RunWith(RobolectricTestRunner.class)
public class RegisterActivityTest {

    /**
     * A new server is started before each test and stopped after it.
     */
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
        Application app = RuntimeEnvironment.getApplication();
        // The permission is granted so that app code can read the device id set on the next line.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setDeviceId("860000000000001");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void registerSendsSmsRequestAndCode() throws Exception {
        // All three replies are served up front, because getVerifiCode, getConfirmCode and
        // register are sent in turn during the steps below.
        server.replyData("getVerifiCode", "{}");
        server.replyData("getConfirmCode", "{}");
        server.replyData("register", "{\"user_guid\":\"u9\",\"token\":\"t9\",\"login\":\"13900000000\"}");
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        ((EditText) register.findViewById(R.id.username)).setText("13900000000");
        ((EditText) register.findViewById(R.id.password)).setText("pass99");

        register.findViewById(R.id.textView_get_pin).performClick();
        // The code screen is opened for a result, so its result intent is handed back by hand
        // later with receiveResult.
        ShadowActivity.IntentForResult forCode = shadowOf(register).getNextStartedActivityForResult();
        VerificationCodeActivity codeScreen = Robolectric.buildActivity(VerificationCodeActivity.class, forCode.intent).setup().get();
        // The code screen sends getVerifiCode as it starts, so the test waits for that before
        // typing.
        TestServer.settle(server);
        // Four boxes, each typed "7", give verfi_code "7777"; each box gets focus before its text,
        // as when a user moves through them.
        for (int id : new int[]{R.id.verification_code_1, R.id.verification_code_2, R.id.verification_code_3, R.id.verification_code_4}) {
            EditText box = (EditText) codeScreen.findViewById(id);
            box.requestFocus();
            box.setText("7");
        }
        TestServer.settle(server);
        JSONObject sms = JSONObject.parseObject(server.last("getConfirmCode").params);
        assertEquals("13900000000", sms.getString("mobile"));
        assertEquals("register", sms.getString("operation"));
        assertEquals("7777", sms.getString("verfi_code"));
        // The code screen finishes itself once the confirm request has been handled.
        assertTrue(codeScreen.isFinishing());

        // Robolectric does not pass results between separately built activities, so the code
        // screen's result is given to the register screen here.
        shadowOf(register).receiveResult(forCode.intent, Activity.RESULT_OK, shadowOf(codeScreen).getResultIntent());
        assertEquals("验证码已发送", ShadowToast.getTextOfLatestToast());
        ((EditText) register.findViewById(R.id.pincode)).setText("123456");
        // The typed pin 123456 is separate from the picture code 7777, and the register request
        // must carry it as confirm_code.
        register.findViewById(R.id.register_btn).performClick();
        TestServer.settle(server);

        JSONObject params = JSONObject.parseObject(server.last("register").params);
        assertEquals("13900000000", params.getString("mobile"));
        assertEquals("123456", params.getString("confirm_code"));
        assertEquals("pass99", params.getString("password"));
        // The token from the register reply becomes the current user token.
        assertEquals("t9", AppSharedPreferencesHelper.getCurrentUserToken());
        // The main screen is checked by class name, since it must be the next activity started
        // after registering.
        assertEquals("com.health.patient.main.MainActivity", shadowOf(register).getNextStartedActivity().getComponent().getClassName());
    }

    /** A device without telephony has no id: the picture code is still asked for. */
    @Test
    public void pictureCodeWithoutDeviceId() throws Exception {
        // A null id is the no-telephony case; the picture code request must still be made.
        shadowOf((TelephonyManager) RuntimeEnvironment.getApplication().getSystemService(Context.TELEPHONY_SERVICE)).setDeviceId(null);
        server.replyData("getVerifiCode", "{}");
        Robolectric.buildActivity(VerificationCodeActivity.class).setup();
        TestServer.settle(server);
        // Only checks that the request text contains "sign", not its value.
        assertTrue(server.last("getVerifiCode").params.contains("sign"));
    }

    /**
     * Registering from the login screen logs the user in: the login screen closes and the "me" tab
     * that sent the user there loads the new account.
     */
    @Test
    public void registeringFromLoginTellsOpenScreens() throws Exception {
        // Empty uid and token, so the "me" tab starts signed out.
        AppSharedPreferencesHelper.setCurrentUid("");
        AppSharedPreferencesHelper.setCurrentUserToken("");
        server.replyData("register", "{\"user_guid\":\"u9\",\"token\":\"t9\",\"login\":\"13900000000\"}");
        server.replyData("getPatient", "{\"guid\":\"u9\",\"name\":\"王五\"}");
        MineActivity mine = Robolectric.buildActivity(MineActivity.class).setup().get();
        IntentUtils.gotoLoginActivity(mine, false);
        // Each screen is built from the intent the previous one started, so whatever extras link
        // mine, login and register are kept along the chain.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, shadowOf(mine).getNextStartedActivity()).setup().get();
        login.findViewById(R.id.login_register).performClick();
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class, shadowOf(login).getNextStartedActivity()).setup().get();
        ((EditText) register.findViewById(R.id.username)).setText("13900000000");
        ((EditText) register.findViewById(R.id.password)).setText("pass99");
        ((EditText) register.findViewById(R.id.pincode)).setText("123456");
        register.findViewById(R.id.register_btn).performClick();
        // Waits until getPatient has been sent, then settles so its reply reaches the "me" tab
        // before the checks.
        TestServer.until(() -> server.last("getPatient") != null);
        TestServer.settle(server);

        assertTrue(register.isFinishing());
        assertTrue(login.isFinishing());
        // The patient reload must use t9, the token from the register reply.
        assertEquals("t9", server.last("getPatient").token);
        // The same MineActivity instance, never rebuilt, must now show the new account's name.
        assertEquals("王五", ((TextView) mine.findViewById(R.id.user_name_tv)).getText().toString());
    }
}
