/*
 * Starts the admission records screen with bill query params, then checks the list request and the
 * rendered rows. It then taps another stay and catches the event the screen posts on the default
 * EventBus. The test object subscribes in setUp and unsubscribes in tearDown, so no subscriber
 * carries over into later tests. selected holds the last event received.
 */
package com.health.patient.hospitalized.record;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.health.patient.hospitalizationbills.QueryHospitalBillsParams;
import com.huabei.ligong.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import de.greenrobot.event.EventBus;

import stubs.server.StandInServer;
import stubs.server.TestServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Admission records (job F3): the stays found for the bill's query are listed with their details,
 * the one in view (told by its admission date; stays may share a hospital number) is marked, and
 * choosing another hands its number and date back to the bill.
 */
@RunWith(RobolectricTestRunner.class)
public class HospitalRecordsActivityTest {

    private StandInServer server;
    /**
     * Set by onEventMainThread; it stays null until the screen posts a selection.
     */
    private SelectHospitalRecordEvent selected;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
        server.stop();
    }

    /**
     * greenrobot EventBus finds subscriber methods by this name and delivers to them on the main
     * thread.
     */
    public void onEventMainThread(SelectHospitalRecordEvent event) {
        selected = event;
    }

    @Test
    public void recordsAreListedAndChosenStayIsHandedBack() throws Exception {
        // Both stays share Z100 and differ only by date, so the current one can only be told apart
        // by inPatientDate, which is 2020-03-10 here.
        server.replyData("getInPatientBasicInfoList", "{\"list\":["
                + "{\"inPatientNo\":\"Z100\",\"inPatientDate\":\"2020-03-10\",\"infoArray\":[{\"key\":\"科室\",\"value\":\"内科\"}]},"
                + "{\"inPatientNo\":\"Z100\",\"inPatientDate\":\"2019-05-02\",\"infoArray\":[{\"key\":\"科室\",\"value\":\"外科\"}]}]}");
        QueryHospitalBillsParams params = new QueryHospitalBillsParams();
        // queryType is set as an int but is checked in the request as the string "3".
        params.setQueryType(3);
        params.setHospitalNumber("Z100");
        params.setInPatientDate("2020-03-10");
        HospitalRecordsActivity.start(RuntimeEnvironment.getApplication(), params);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        HospitalRecordsActivity activity = Robolectric.buildActivity(HospitalRecordsActivity.class, intent).setup().get();
        TestServer.settle(server);

        JSONObject sent = JSONObject.parseObject(server.last("getInPatientBasicInfoList").params);
        assertEquals("3", sent.getString("queryType"));
        assertEquals("Z100", sent.getString("inPatientNo"));
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.hospital_records_rv);
        // A RecyclerView has no child views until it is measured and laid out.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        // The rows are flat: the header of the stay with the given date, with its current mark, at
        // 0, its info item at 1, and the other stay's header, without the mark, at 2.
        assertEquals("入院日期：2020-03-10（当前）", ((TextView) list.getChildAt(0)).getText().toString());
        assertEquals("内科", ((TextView) list.getChildAt(1).findViewById(R.id.item_content)).getText().toString());
        TextView other = (TextView) list.getChildAt(2);
        assertEquals("入院日期：2019-05-02", other.getText().toString());

        other.performClick();
        // Idling the main looper delivers the posted event, so selected is set before the asserts.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("Z100", selected.getInPatientNo());
        assertEquals("2019-05-02", selected.getInPatientDate());
        assertTrue(activity.isFinishing());
    }
}
