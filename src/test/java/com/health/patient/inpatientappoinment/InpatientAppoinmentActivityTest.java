/*
 * Opens the booking screen through HomeItem.open by the title of a home item. Every reply the flow
 * needs is queued in setUp: the home items, basic info with two slots, the SMS code and the
 * booking. One test books a bed from start to finish and checks each parameter. The other loops
 * over ambulance and nurse, checking each type and operation string, and checks that a submit
 * without a code is refused with no booking request. Each kind pairs a type with an operation: bed
 * 2, ambulance 3, nurse 4.
 */
package com.health.patient.inpatientappoinment;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.RadioButton;

import com.alibaba.fastjson.JSONObject;
import com.health.im.AppSharedPreferencesHelper;
import com.health.patient.tabsummary.HomeItem;
import com.huabei.ligong.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubs.server.StandInServer;
import stubs.server.TestServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Bed, ambulance and nurse booking (job F6), from their home items: the booking screen asks the
 * basic info of its type, sends the SMS code of its type, and books the chosen time slot with the
 * code; a booking without the code is refused.
 */
@RunWith(RobolectricTestRunner.class)
public class InpatientAppoinmentActivityTest {

    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
        // The user id and token are stored first; the home items are marked needLogin, and the
        // basic info request is checked to carry tok-1.
        AppSharedPreferencesHelper.setCurrentUid("u-1");
        AppSharedPreferencesHelper.setCurrentUserToken("tok-1");
        // Each entry's title is the text that HomeItem.open finds the item by.
        server.replyData("patientFirstPage", "{\"first_page\":[{\"first_page_array\":["
                + "{\"funcionid\":\"yuyuechuangwei\",\"title\":\"床位预约\",\"needLogin\":true},"
                + "{\"funcionid\":\"yuyuejiuhuche\",\"title\":\"救护车预约\",\"needLogin\":true},"
                + "{\"funcionid\":\"yuyuehushi\",\"title\":\"预约护士\",\"needLogin\":true}]}]}");
        // One reply serves all three types, and its two slots become the two radio buttons.
        server.replyData("inpatientAppoinmentBasicInfo", "{\"name\":\"张三\",\"mobile\":\"13800000000\","
                + "\"inPatientNo\":\"Z100\",\"timeSlotArray\":[\"08:00-10:00\",\"14:00-16:00\"]}");
        server.replyData("getConfirmCode", "{}");
        server.replyData("inpatientAppoinmentCreate", "{}");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void bedIsBookedWithTheSmsCode() throws Exception {
        InpatientAppoinmentActivity booking = HomeItem.open(server, "床位预约", InpatientAppoinmentActivity.class);

        // The bed type is sent as the string "2".
        assertEquals("2", JSONObject.parseObject(server.last("inpatientAppoinmentBasicInfo").params).getString("type"));
        assertEquals("tok-1", server.last("inpatientAppoinmentBasicInfo").token);
        assertEquals("床位预约", TestServer.text(booking.getWindow().getDecorView(), R.id.title_name));
        assertEquals("患者：张三，住院号：Z100", TestServer.text(booking.getWindow().getDecorView(), R.id.inpatient_info_tv));
        // The exam label is expected to be hidden for the bed type.
        assertEquals(View.GONE, booking.findViewById(R.id.inpatient_exam_label).getVisibility());
        RadioGroup slots = (RadioGroup) booking.findViewById(R.id.inpatient_time_slot_group);
        assertEquals(2, slots.getChildCount());
        assertEquals("14:00-16:00", ((RadioButton) slots.getChildAt(1)).getText().toString());

        // The code is requested for the served mobile, with the operation string of the type.
        booking.findViewById(R.id.inpatient_get_code_btn).performClick();
        TestServer.settle(server);
        JSONObject code = JSONObject.parseObject(server.last("getConfirmCode").params);
        assertEquals("13800000000", code.getString("mobile"));
        assertEquals("inpatient_appoinment_bed", code.getString("operation"));
        assertEquals("验证码已发送", ShadowToast.getTextOfLatestToast());

        // The second slot is chosen, so the sent timeSlot can only match if the choice was used.
        slots.getChildAt(1).performClick();
        ((EditText) booking.findViewById(R.id.inpatient_confirm_code_et)).setText("1234");
        booking.findViewById(R.id.inpatient_submit_btn).performClick();
        TestServer.settle(server);

        // Every booking field comes from basic info except the typed code and the chosen slot.
        JSONObject created = JSONObject.parseObject(server.last("inpatientAppoinmentCreate").params);
        assertEquals("2", created.getString("type"));
        assertEquals("Z100", created.getString("inPatientNo"));
        assertEquals("张三", created.getString("name"));
        assertEquals("13800000000", created.getString("mobile"));
        assertEquals("1234", created.getString("confirmCode"));
        assertEquals("14:00-16:00", created.getString("timeSlot"));
        assertEquals("预约成功", ShadowToast.getTextOfLatestToast());
        assertTrue(booking.isFinishing());
    }

    @Test
    public void ambulanceAndNurseSendTheirOwnCodeAndRefuseABookingWithoutIt() throws Exception {
        // Each row holds a title, the expected type and the expected operation string.
        String[][] items = {{"救护车预约", "3", "inpatient_appoinment_ambulance"},
                {"预约护士", "4", "inpatient_appoinment_nurse"}};
        for (String[] item : items) {
            // Each pass opens a new screen, and server.last then returns that pass's requests.
            InpatientAppoinmentActivity booking = HomeItem.open(server, item[0], InpatientAppoinmentActivity.class);
            assertEquals(item[1], JSONObject.parseObject(server.last("inpatientAppoinmentBasicInfo").params)
                    .getString("type"));
            booking.findViewById(R.id.inpatient_get_code_btn).performClick();
            TestServer.settle(server);
            assertEquals(item[2], JSONObject.parseObject(server.last("getConfirmCode").params).getString("operation"));

            ((RadioGroup) booking.findViewById(R.id.inpatient_time_slot_group)).getChildAt(0).performClick();
            // A slot is chosen but no code is typed, so the missing code is the only reason left
            // for the refusal.
            booking.findViewById(R.id.inpatient_submit_btn).performClick();
            TestServer.settle(server);
            assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
            assertFalse(booking.isFinishing());
        }
        // Checked after both passes: not one booking request may have been sent.
        assertEquals(0, server.requests("inpatientAppoinmentCreate").size());
    }
}
