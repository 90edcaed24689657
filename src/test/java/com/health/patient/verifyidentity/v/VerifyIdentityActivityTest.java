/*
 * One test checks the identity screen. The server is set to answer verifyPatientIdentityInfo with
 * the same person id the screen is started for. A name padded with spaces is typed and the check
 * button tapped. The test then confirms the sent name is trimmed and that the activity finishes
 * with RESULT_OK and that person id in its result Intent.
 */
package com.health.patient.verifyidentity.v;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.huabei.ligong.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.server.StandInServer;
import stubs.server.TestServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Verify identity (job B6), as the health records screen starts it for a person: the typed name
 * goes to the server, and the person it names is handed back when it is the one asked about.
 */
@RunWith(RobolectricTestRunner.class)
public class VerifyIdentityActivityTest {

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
    public void sendsNameAndReturnsMatchingPerson() throws Exception {
        // The reply's person_id, p7, equals the extra set below; that equality is the matching
        // case the result assertions expect.
        server.replyData("verifyPatientIdentityInfo", "{\"person_id\":\"p7\"}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VerifyIdentityActivity.class);
        intent.putExtra("person_id", "p7");
        VerifyIdentityActivity activity = Robolectric.buildActivity(VerifyIdentityActivity.class, intent).setup().get();

        ((EditText) activity.findViewById(R.id.name)).setText(" 李四 ");
        activity.findViewById(R.id.check).performClick();
        // Comes after the click because the check button is what sends the request.
        TestServer.settle(server);

        // The typed value has surrounding spaces, so this shows they are trimmed before sending.
        assertEquals("李四", JSONObject.parseObject(server.last("verifyPatientIdentityInfo").params).getString("name"));
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("p7", shadowOf(activity).getResultIntent().getStringExtra("person_id"));
    }
}
