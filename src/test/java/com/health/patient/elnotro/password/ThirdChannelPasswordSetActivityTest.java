/*
 * Opens the password screen directly, types two entries that differ only in their last character
 * and taps set. The screen must refuse with a toast and send no setPasswordForBinded request.
 */
package com.health.patient.elnotro.password;

import android.widget.EditText;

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

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The password of a newly bound account is typed twice; two different entries are refused.
 */
@RunWith(RobolectricTestRunner.class)
public class ThirdChannelPasswordSetActivityTest {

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
    public void differentPasswordsAreRefused() throws Exception {
        ThirdChannelPasswordSetActivity activity = Robolectric.buildActivity(ThirdChannelPasswordSetActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.password1)).setText("abc123");
        ((EditText) activity.findViewById(R.id.password2)).setText("abc124");

        activity.findViewById(R.id.set_password_btn).performClick();
        // Settled anyway, so any request the tap had started would be recorded before the check
        // below.
        TestServer.settle(server);

        assertEquals("密码不一致", ShadowToast.getTextOfLatestToast());
        // The mismatch must be caught before any server call is made.
        assertTrue(server.requests("setPasswordForBinded").isEmpty());
    }
}
