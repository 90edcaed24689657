/*
 * Checks that the mail-in examination screen lists the served package types. The static start
 * helper is called with the application, and the intent it started is taken from the application's
 * shadow and built into the activity.
 */
package com.health.patient.boxexamination;

import android.widget.ListView;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.server.StandInServer;
import stubs.server.TestServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Mail-in examination packages (job K5): the served package types are listed by name.
 */
@RunWith(RobolectricTestRunner.class)
public class BoxExaminationActivityTest {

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
    public void servedPackageTypesAreListed() throws Exception {
        // This reply is given as a whole body with code, codeDesc, style and data fields, not as
        // data alone.
        server.reply("examinationSetTypes", "{\"code\":0,\"codeDesc\":\"\",\"style\":\"0\","
                + "\"data\":[{\"examSetTypeId\":\"0\",\"examSetTypeName\":\"成人体检\"},"
                + "{\"examSetTypeId\":\"1\",\"examSetTypeName\":\"儿童体检\"}]}");
        BoxExaminationActivity.start(RuntimeEnvironment.getApplication());
        BoxExaminationActivity activity = Robolectric.buildActivity(BoxExaminationActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        TestServer.settle(server);

        // The package type lookup is the first request recorded, so the screen sends nothing
        // before it.
        assertEquals("examinationSetTypes", server.requests().get(0).func);
        ListView list = (ListView) activity.findViewById(com.health.im.R.id.list_view);
        // Both served types are in the adapter. Each row is itself a TextView, and position 1
        // shows the second type's name.
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("儿童体检", ((TextView) list.getAdapter().getView(1, null, list)).getText().toString());
    }
}
