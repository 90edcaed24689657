/*
 * Covers inpatient exam booking from the lookup screen to the booking screen. The lookup sends the
 * hospital and phone numbers with inpatientAppoinmentExamBasicInfo, and the booking screen is
 * built from the intent the lookup started. The booking screen shows the served exams and time
 * slots as radio buttons. The create reply is served just before submit, and the test then checks
 * the create request, the toast and that the booking screen is finishing.
 */
package com.health.patient.query.check;

import android.content.Intent;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.health.patient.inpatientappoinment.InpatientAppoinmentActivity;
import com.huabei.ligong.R;

import org.robolectric.shadows.ShadowToast;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.server.StandInServer;
import stubs.server.TestServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Inpatient exam booking (job F6): the stay found by hospital and phone number offers its exams and
 * time slots, and the chosen ones are booked for that stay.
 */
@RunWith(RobolectricTestRunner.class)
public class ReservationCheckActivityTest {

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
    public void examOfFoundStayIsBooked() throws Exception {
        // One exam and one time slot, so child 0 of each radio group is the only choice.
        server.replyData("inpatientAppoinmentExamBasicInfo", "{\"name\":\"张三\",\"mobile\":\"13800000000\","
                + "\"inPatientNo\":\"Z100\",\"examArray\":[{\"examId\":\"E1\",\"examName\":\"胸部CT\"}],"
                + "\"timeSlotArray\":[\"08:00-10:00\"]}");
        ReservationCheckActivity check = Robolectric.buildActivity(ReservationCheckActivity.class).setup().get();
        ((EditText) check.findViewById(R.id.hospital_number_et)).setText("Z100");
        ((EditText) check.findViewById(R.id.phone_number_et)).setText("13800000000");
        check.findViewById(R.id.query_by_hospital_number_btn).performClick();
        TestServer.settle(server);

        JSONObject sent = JSONObject.parseObject(server.last("inpatientAppoinmentExamBasicInfo").params);
        assertEquals("Z100", sent.getString("inPatientNo"));
        assertEquals("13800000000", sent.getString("mobile"));
        // The lookup request must carry queryType "4" along with both typed numbers.
        assertEquals("4", sent.getString("queryType"));
        Intent next = shadowOf(check).getNextStartedActivity();
        InpatientAppoinmentActivity booking = Robolectric.buildActivity(InpatientAppoinmentActivity.class, next).setup().get();
        // The patient line is built from the served name and inPatientNo.
        assertEquals("患者：张三，住院号：Z100", ((TextView) booking.findViewById(R.id.inpatient_info_tv)).getText().toString());
        RadioButton exam = (RadioButton) ((RadioGroup) booking.findViewById(R.id.inpatient_exam_group)).getChildAt(0);
        assertEquals("胸部CT", exam.getText().toString());
        // Picks are made by clicking; the create request below must carry the picked exam's
        // examId, not its name, and the slot text as timeSlot.
        exam.performClick();
        ((RadioGroup) booking.findViewById(R.id.inpatient_time_slot_group)).getChildAt(0).performClick();
        // An empty object is served as the create reply, and with it the screen must still show
        // its success toast and finish.
        server.replyData("inpatientAppoinmentCreate", "{}");
        booking.findViewById(R.id.inpatient_submit_btn).performClick();
        TestServer.settle(server);

        JSONObject created = JSONObject.parseObject(server.last("inpatientAppoinmentCreate").params);
        assertEquals("1", created.getString("type"));
        assertEquals("Z100", created.getString("inPatientNo"));
        assertEquals("E1", created.getString("examId"));
        assertEquals("08:00-10:00", created.getString("timeSlot"));
        assertEquals("预约成功", ShadowToast.getTextOfLatestToast());
        // The booking screen closes itself after a successful create.
        assertTrue(booking.isFinishing());
    }
}
