package com.health.patient.elnotro.login;

import com.huabei.ligong.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubs.server.StandInServer;
import stubs.server.TestServer;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Third-party log in (job B2). No QQ or Weibo client signs anybody in here, so each attempt ends
 * in the screen's own failure branch: the reason is shown and nothing is asked of the server.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityV2Test {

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
    public void failedThirdPartySignInShowsReasonAndStays() throws Exception {
        LoginActivityV2 activity = Robolectric.buildActivity(LoginActivityV2.class).setup().get();

        // With no QQ client present, the screen's own failure branch runs and its reason is shown
        // as a toast.
        activity.findViewById(R.id.login_channel_qq).performClick();
        TestServer.settle(server);
        assertTrue(ShadowToast.getTextOfLatestToast().contains("QQ登录不可用"));

        activity.findViewById(R.id.login_channel_wb).performClick();
        TestServer.settle(server);
        assertTrue(ShadowToast.getTextOfLatestToast().contains("微博登录不可用"));

        // A failed sign-in leaves the login screen open.
        assertFalse(activity.isFinishing());
        // No binding check is sent when the third-party sign-in itself failed.
        assertTrue(server.requests("checkHasBinded").isEmpty());
    }
}
