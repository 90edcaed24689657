package com.health.patient.doctorschedule;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.alibaba.fastjson.JSONObject;
import com.evtario.appbase.doctorschedule.DoctorSchedule;
import com.evtario.patientbase.bean.DoctorInfo;
import com.evtario.patientbase.bean.RegistrationCard;
import com.evtario.patientbase.event.SelectVisitCardEvent;
import com.health.im.AppSharedPreferencesHelper;
import com.health.patient.appointmentdetail.ScheduleAppointmentSuccessActivity;
import com.health.patient.doctorscheduleinfo.DoctorScheduleInfoActivity;
import com.huabei.ligong.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import de.greenrobot.event.EventBus;
import stubs.server.StandInServer;
import stubs.server.TestServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Booking from a doctor's schedule: schedule -> time slot -> confirm with the default visit card;
 * the success screen closes the confirm screen.
 */
@RunWith(RobolectricTestRunner.class)
public class DoctorSchedulingActivityTest {
    /**
     * Left without its closing brace on purpose: the first test appends "}]}" to close it inside
     * schedule_array, and the other tests append "}" to parse it into a DoctorSchedule. Its infoId
     * I1 is the value later asserted in the time-slot and create requests.
     */
    private static final String SCHEDULE = "{\"infoId\":\"I1\",\"regDate\":\"2017-06-01\",\"deptIdFromHIS\":\"D1\","
            + "\"deptName\":\"内科\",\"supportRegist\":true,\"hasRegistration\":1,\"regInfo\":\"上午\","
            + "\"regDetailInfos\":[{\"key\":\"时间\",\"value\":\"{hour}\"}]";

    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        // A fresh server for each test, so recorded requests and queued replies never carry over
        // between tests.
        server = TestServer.start();
        // Set before any activity is built, so whatever the screens read from these preferences
        // during setup is already there.
        AppSharedPreferencesHelper.setCurrentUid("u-1");
        AppSharedPreferencesHelper.setCurrentUserToken("tok-1");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Minimal doctor with guid G1, the same guid the canned schedule reply carries; it is passed
     * to the screens as a Parcelable extra.
     */
    private static DoctorInfo doctor() {
        DoctorInfo doctor = new DoctorInfo();
        doctor.setDoctor_guid("G1");
        doctor.setDoctor_name("王医生");
        return doctor;
    }

    /**
     * Takes the next intent that from started and asserts its target class. It builds that
     * activity with the same intent through setup, then settles so the requests it sends on start
     * are answered before the caller looks at it. If nothing was started, the intent is null and
     * the call throws instead of failing an assertion.
     */
    private <T extends android.app.Activity> T next(android.app.Activity from, Class<T> expected) throws Exception {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(expected, intent).setup().get();
        TestServer.settle(server);
        return activity;
    }

    @Test
    public void pickSlotAndConfirmSendsSlotAndCard() throws Exception {
        // All four replies are queued before the first screen is built, because each screen in the
        // chain sends its request as soon as it starts.
        server.replyData("doctorScheduleV2", "{\"regType\":1,\"doctor_info\":{\"doctor_guid\":\"G1\",\"doctor_name\":\"王医生\"},"
                + "\"schedule_array\":[" + SCHEDULE + "}]}");
        server.replyData("doctorAppointmentTime", "{\"array\":[{\"startTime\":\"08:00\",\"endTime\":\"08:30\","
                + "\"timeSlotSeq\":\"3\",\"remain\":\"余2\",\"count\":2}]}");
        server.replyData("registerAppointmentDefaultCardGet", "{\"total_number\":1,\"card_id\":\"C9\",\"card_no\":\"0012345\",\"name\":\"张三\"}");
        server.replyData("registerAppointmentCreateByTimeSlot", "{\"appointment_id\":\"A1\"}");

        DoctorSchedulingActivity schedule = Robolectric.buildActivity(DoctorSchedulingActivity.class,
                new Intent().putExtra("doctor_info", (android.os.Parcelable) doctor())).setup().get();
        // Without this settle the schedule reply has not arrived and the list adapter has no row
        // 0.
        TestServer.settle(server);
        ListView list = (ListView) schedule.findViewById(R.id.scheduling_list);
        // Inflates row 0 through the adapter, outside any layout pass, and clicks its schedule
        // button; the click handler set up in getView opens the time-slot screen.
        list.getAdapter().getView(0, null, list).findViewById(R.id.schedule_btn).performClick();

        DoctorSchedulingTimeActivity times = next(schedule, DoctorSchedulingTimeActivity.class);
        // The chosen schedule's infoId is what the time-slot request asks with.
        assertEquals("I1", JSONObject.parseObject(server.last("doctorAppointmentTime").params).getString("infoId"));
        LinearLayout slots = (LinearLayout) times.findViewById(R.id.time_list);
        ((LinearLayout) slots.getChildAt(0)).getChildAt(0).performClick();

        // The first slot row's first child is the 08:00–08:30 slot with seq 3, and clicking it
        // opens the confirm screen.
        DoctorScheduleInfoActivity confirm = next(times, DoctorScheduleInfoActivity.class);
        // By now next has settled the default-card request, so the confirm screen holds card C9.
        confirm.findViewById(R.id.next_btn).performClick();
        TestServer.settle(server);

        // Each field traces to a reply: card_id from the default card, startTime, endTime and
        // timeSlotSeq from the slot, and infoId from the schedule.
        JSONObject params = JSONObject.parseObject(server.last("registerAppointmentCreateByTimeSlot").params);
        assertEquals("C9", params.getString("card_id"));
        assertEquals("08:00", params.getString("startTime"));
        assertEquals("08:30", params.getString("endTime"));
        assertEquals("3", params.getString("timeSlotSeq"));
        assertEquals("I1", params.getString("infoId"));
        // The success screen must be started and the confirm screen finishing, so that back does
        // not return to it.
        next(confirm, ScheduleAppointmentSuccessActivity.class);
        assertTrue(confirm.isFinishing());
    }

    /** A card picked while the default card is still on its way stays the one booked with. */
    @Test
    public void cardPickedBeforeTheDefaultArrivesIsKept() throws Exception {
        // A reply with total_number 0 means the settle after launch sets no default card, which
        // leaves the pick below as the only card.
        server.replyData("registerAppointmentDefaultCardGet", "{\"total_number\":0}");
        server.replyData("registerAppointmentCreateByTimeSlot", "{\"appointment_id\":\"A1\"}");
        Intent intent = new Intent().putExtra("doctor_info", (android.os.Parcelable) doctor())
                .putExtra("schedule_info", (android.os.Parcelable) JSONObject.parseObject(SCHEDULE + "}", DoctorSchedule.class));
        DoctorScheduleInfoActivity confirm = Robolectric.buildActivity(DoctorScheduleInfoActivity.class, intent).setup().get();
        TestServer.settle(server);
        RegistrationCard picked = new RegistrationCard();
        picked.setCard_id("C5");
        picked.setCard_no("0099");
        picked.setName("李四");
        // Posting on the default bus acts as a pick from the card chooser, here card C5.
        EventBus.getDefault().post(new SelectVisitCardEvent(picked, null));
        // The default card comes in only now.
        confirm.getDefaultAppointmentFinish("{\"code\":0,\"data\":{\"total_number\":1,\"card_id\":\"C9\",\"card_no\":\"0012345\"}}");

        // The create request must carry C5, not C9: a late default reply does not overwrite a card
        // the user has already picked.
        confirm.findViewById(R.id.next_btn).performClick();
        TestServer.settle(server);
        assertEquals("C5", JSONObject.parseObject(server.last("registerAppointmentCreateByTimeSlot").params).getString("card_id"));
    }

    @Test
    public void sameDayRegistrationWithoutCardNumberShowsPrompt() throws Exception {
        // The default card has an empty card_no, which is what triggers the prompt below.
        server.replyData("registerAppointmentDefaultCardGet", "{\"total_number\":1,\"card_id\":\"C9\",\"card_no\":\"\",\"name\":\"张三\"}");
        DoctorSchedule schedule = JSONObject.parseObject(SCHEDULE + "}", DoctorSchedule.class);
        // isCurrent 1 together with from_type TYPE_CURRENT_APPOINTMENT marks this as a same-day
        // registration.
        schedule.setIsCurrent(1);
        Intent intent = new Intent().putExtra("doctor_info", (android.os.Parcelable) doctor())
                .putExtra("schedule_info", (android.os.Parcelable) schedule)
                .putExtra("from_type", DoctorSchedulingFragment.TYPE_CURRENT_APPOINTMENT);

        DoctorScheduleInfoActivity confirm = Robolectric.buildActivity(DoctorScheduleInfoActivity.class, intent).setup().get();
        TestServer.settle(server);

        // The prompt text comes from resources, so the test holds whatever the current locale
        // string is.
        assertEquals(confirm.getString(R.string.toast_just_support_card), ShadowToast.getTextOfLatestToast());
        assertFalse(confirm.findViewById(R.id.next_btn).isEnabled());
        // No registration request may be recorded while the button is disabled.
        assertEquals(0, server.requests("createPatientRegistration").size());
    }
}
