/*
 * Builds the login screen from an intent that carries the package-prefixed LOGIN action. It drives
 * the screen through login, which types both fields, clicks and settles. Three cases are covered.
 * A success stores the request's reply values in AppSharedPreferencesHelper, finishes and starts
 * the main screen. A server error becomes a toast with no token stored. An empty phone is refused
 * with no request sent.
 */
package com.health.patient.login;

import android.content.Intent;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.health.im.AppSharedPreferencesHelper;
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
 * Log in with mobile number and password (job B1), as the app opens it by its action.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    private StandInServer server;
    private LoginActivity activity;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
        // The action is built from the package name, and setClass then names the component
        // explicitly while keeping the action on the intent.
        Intent intent = new Intent(RuntimeEnvironment.getApplication().getPackageName() + ".action.LOGIN");
        intent.setClass(RuntimeEnvironment.getApplication(), LoginActivity.class);
        activity = Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * settle lets any request and its reply finish before the caller asserts.
     */
    private void login(String phone, String password) throws InterruptedException {
        ((EditText) activity.findViewById(R.id.username)).setText(phone);
        ((EditText) activity.findViewById(R.id.password)).setText(password);
        activity.findViewById(R.id.login_btn).performClick();
        TestServer.settle(server);
    }

    @Test
    public void loginSendsPhoneAndPasswordAndLandsLoggedIn() throws Exception {
        // Each reply field is expected in its own stored value: user_guid as uid, token, name, and
        // the customer service user.
        server.replyData("login", "{\"user_guid\":\"u1\",\"token\":\"t1\",\"login\":\"13800000000\",\"name\":\"张三\","
                + "\"customer_service_xbkp_user\":\"kefu1\"}");

        login("13800000000", "secret1");

        JSONObject params = JSONObject.parseObject(server.last("login").params);
        assertEquals("13800000000", params.getString("mobile"));
        assertEquals("secret1", params.getString("password"));
        assertEquals("u1", AppSharedPreferencesHelper.getCurrentUid());
        assertEquals("t1", AppSharedPreferencesHelper.getCurrentUserToken());
        assertEquals("张三", AppSharedPreferencesHelper.getCurrentUserName());
        assertEquals("kefu1", AppSharedPreferencesHelper.getOnLineCustomerServiceXbkpUser());
        assertTrue(activity.isFinishing());
        Intent home = shadowOf(activity).getNextStartedActivity();
        // The main screen is matched by its class name string.
        assertEquals("com.health.patient.main.MainActivity", home.getComponent().getClassName());
    }

    @Test
    public void wrongPasswordShowsServerMessage() throws Exception {
        // Only the message is checked, as the toast text.
        server.replyError("login", 3, "密码错误", "0");

        login("13800000000", "wrong");

        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        // After the failed login, the stored token is expected to be the empty string.
        assertEquals("", AppSharedPreferencesHelper.getCurrentUserToken());
    }

    @Test
    public void emptyPhoneIsRefusedWithoutRequest() throws Exception {
        login("", "secret1");

        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        // requests("login") holds only login calls; an empty list shows that validation stopped
        // the click before any call.
        assertTrue(server.requests("login").isEmpty());
    }
}
