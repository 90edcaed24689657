package com.health.patient.about;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.health.im.AppSharedPreferencesHelper;
import com.health.patient.login.LoginActivity;
import com.huabei.ligong.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import stubs.server.StandInServer;
import stubs.server.TestServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * About (job B7): the version is shown, "check for update" asks the server and tells of a newer
 * version, and choosing the server again logs out and opens the login screen.
 */
@RunWith(RobolectricTestRunner.class)
public class AboutActivityTest {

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
    public void showsVersionChecksUpdateAndLogsOut() throws Exception {
        // The stored token is what the logout request is expected to carry later.
        AppSharedPreferencesHelper.setCurrentUid("u-1");
        AppSharedPreferencesHelper.setCurrentUserToken("tok-1");
        // Both replies are registered before the screen opens, so every request it sends has an
        // answer.
        server.replyData("checkVersion", "{\"version\":\"1.1.0\",\"description\":\"修复问题\"}");
        server.replyData("logout", "{}");
        AboutActivity activity = Robolectric.buildActivity(AboutActivity.class).setup().get();
        assertEquals("当前版本 1.0", ((TextView) activity.findViewById(R.id.version_name)).getText().toString());

        // The update handler is called directly with a null view instead of a click.
        activity.doUpgrade(null);
        TestServer.settle(server);
        // The request carries the installed version 1.0, and the dialog title names the served
        // 1.1.0.
        assertEquals("1.0", JSONObject.parseObject(server.last("checkVersion").params).getString("version"));
        assertEquals("发现新版本 1.1.0", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());

        // A long press on the header opens a confirmation dialog, and its positive button starts
        // the logout.
        activity.findViewById(R.id.iv_about_header).performLongClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestServer.settle(server);
        // The logout request carries the stored token. Afterwards the uid and token are empty, the
        // login screen has been started, and About is finishing.
        assertEquals("tok-1", server.last("logout").token);
        assertEquals("", AppSharedPreferencesHelper.getCurrentUid());
        assertEquals("", AppSharedPreferencesHelper.getCurrentUserToken());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
