/*
 * Checks that a query by hospital number opens the inpatient report page and remembers the number.
 * No reply is served and settle is not called, because the url is built on the device and the
 * started intent is read right after the click. The stored number is read back under the last
 * login account.
 */
package com.health.patient.query.report;

import android.content.Intent;
import android.widget.EditText;

import com.health.im.AppSharedPreferencesHelper;
import com.health.patient.IntentUtils;
import com.huabei.ligong.R;
import com.seldafen.util.SystemFunction;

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
 * Inpatient report (job F4): querying by hospital number opens the report page for that number and
 * keeps the number for the next query.
 */
@RunWith(RobolectricTestRunner.class)
public class QueryHospitalReportActivityTest {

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
    public void reportPageOfHospitalNumberIsOpened() throws Exception {
        QueryHospitalReportActivity activity = Robolectric.buildActivity(QueryHospitalReportActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.hospital_number_et)).setText("Z100");
        activity.findViewById(R.id.query_by_hospital_number_btn).performClick();

        Intent web = shadowOf(activity).getNextStartedActivity();
        // For Z100 the url is the detail url followed by "?&queryType=3&inPatientNo=Z100", with
        // "&" coming straight after "?".
        assertEquals(SystemFunction.getInpatientDetailUrl(false) + "?&queryType=3&inPatientNo=Z100",
                web.getStringExtra("url"));
        // The number is stored per account, keyed by the last login account.
        assertEquals("Z100", AppSharedPreferencesHelper.getHospitalNumber(IntentUtils.getLastLoginAccount()));
    }
}
