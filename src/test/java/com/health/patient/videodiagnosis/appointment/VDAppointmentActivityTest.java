/*
 * Covers the video-diagnosis booking chain across five screens. Each screen is built from the
 * Intent its predecessor started, with its replies registered just before it is built. The first
 * test walks the whole path and checks each request's parameters and the order passed to the
 * screen started at the end. The second starts mid-chain and checks that a full-day refusal at
 * confirm closes only that screen and brings the slot picker back on the appointment screen.
 * Helpers force a fixed list layout, read and check the next started Intent, and search view trees
 * for a TextView by its text.
 */
package com.health.patient.videodiagnosis.appointment;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.handmark.pulltorefresh.library.PullToRefreshRecyclerView;
import com.health.im.AppSharedPreferencesHelper;
import com.evtario.patientbase.bean.Order;
import com.health.patient.videodiagnosis.PatientVideoDiagnosisActivity;
import com.health.patient.videodiagnosis.appointment.condition.FillInConditionActivity;
import com.health.patient.videodiagnosis.appointment.disease.FillInDiseaseInfoActivity;
import com.huabei.ligong.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubs.server.StandInServer;
import stubs.server.TestServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static stubs.server.TestServer.text;

/**
 * Video-diagnosis appointment (job H1): a doctor from the day's tab, a slot from the picker, the
 * condition (refused while empty) and a disease category filled in, confirmed; the request carries
 * what was chosen and typed.
 */
@RunWith(RobolectricTestRunner.class)
public class VDAppointmentActivityTest {
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
        // Only a token is stored; this flow sets no user id.
        AppSharedPreferencesHelper.setCurrentUserToken("tok-1");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Measures with EXACTLY specs and lays out at 1080 by 6000 pixels so the RecyclerView binds
     * rows that getChildAt and findViewById can reach. It is called again after data changes so
     * rebound rows are seen.
     */
    private static RecyclerView laidOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 6000);
        return list;
    }

    /**
     * getNextStartedActivity removes the oldest unread started Intent from that activity's queue,
     * so each call consumes one start.
     */
    private static Intent next(Activity activity, Class<?> expected) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /**
     * Returns the first TextView whose text equals text exactly, searching each ViewGroup child
     * fully before its later siblings. root itself is never tested, and null comes back when
     * nothing matches.
     */
    private static View findText(ViewGroup root, String text) {
        for (int i = 0; i < root.getChildCount(); i++) {
            View child = root.getChildAt(i);
            if (child instanceof TextView && text.equals(((TextView) child).getText().toString())) {
                return child;
            }
            if (child instanceof ViewGroup && findText((ViewGroup) child, text) != null) {
                return findText((ViewGroup) child, text);
            }
        }
        return null;
    }

    @Test
    public void appointsDoctorWithConditionAndDiseaseInfo() throws Exception {
        // The single date entry's realTime, not its displayTime, is what the doctor request must
        // carry as date.
        server.replyData("getVideoDiagnosisInfo", "{\"date\":[{\"displayTime\":\"今天\",\"realTime\":\"2024-05-01\"}]}");
        server.replyData("getCurrentDateDoctorInfo", "{\"doctor_array\":[{\"doctor_guid\":\"D1\",\"doctor_name\":\"李医生\","
                + "\"appointTime\":\"2024-05-01\",\"price\":\"50元\"}]}");
        // Both replies are registered first because building this screen leads to both requests,
        // as the date assertion after settle shows.
        PatientVideoDiagnosisActivity home = Robolectric.buildActivity(PatientVideoDiagnosisActivity.class).setup().get();
        TestServer.settle(server);
        assertEquals("2024-05-01", JSONObject.parseObject(server.last("getCurrentDateDoctorInfo").params).getString("date"));
        RecyclerView doctors = laidOut(((PullToRefreshRecyclerView) home.findViewById(R.id.pull_to_refresh_recycler_view)).getRefreshableView());
        assertEquals("李医生", text(doctors.getChildAt(0), R.id.name));
        // The tap starts the appointment screen; next reads that Intent below.
        doctors.getChildAt(0).performClick();

        // With defaultAppointTimeIndex -1 this test picks the slot itself through the popup. The
        // second test uses 0 and taps next without picking.
        server.replyData("getVideoDiagnosisAppointInfo", "{\"doctor_info\":{\"doctor_guid\":\"D1\",\"doctor_name\":\"李医生\"},"
                + "\"defaultAppointTimeIndex\":-1,\"priceAmount\":\"50\",\"priceUnit\":\"元\",\"tips\":\"请选择时段\","
                + "\"appointTimeList\":[{\"displayTime\":\"上午 09:00\",\"realTime\":\"2024-05-01 09:00\",\"available\":1}],"
                + "\"patientInfo\":{\"person_id\":\"P1\",\"name\":\"张三\",\"relation\":\"0\"}}");
        VDAppointmentActivity appointment = Robolectric.buildActivity(VDAppointmentActivity.class,
                next(home, VDAppointmentActivity.class)).setup().get();
        TestServer.settle(server);
        // The doctor guid from the tapped row reaches the appointment request.
        assertEquals("D1", JSONObject.parseObject(server.last("getVideoDiagnosisAppointInfo").params).getString("doctor_guid"));
        appointment.findViewById(R.id.video_diagnosis_appointment_time_ll).performClick();
        // The slot list lives in a PopupWindow, so it is reached through the application shadow's
        // latest popup rather than the activity's views.
        ListView slots = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView().findViewById(R.id.scheduling_list);
        // Position 0 is the reply's only slot; no row view is passed.
        slots.performItemClick(null, 0, 0);
        assertEquals("上午 09:00", text(appointment.getWindow().getDecorView(), R.id.vd_appointment_time));
        // Runs posted main-looper work before the next button is tapped.
        shadowOf(Looper.getMainLooper()).idle();
        appointment.findViewById(R.id.next_btn).performClick();

        // One disease category with type 1. That type reappears as getDiseaseInfo's type parameter
        // when the category is opened.
        server.replyData("editRegisterData", "{\"serviceAgreementName\":\"服务须知\",\"tips\":\"请准时候诊\",\"imageList\":[],"
                + "\"diseaseInfoList\":[{\"diseaseCategory\":\"既往病史\",\"type\":1}]}");
        FillInConditionActivity condition = Robolectric.buildActivity(FillInConditionActivity.class,
                next(appointment, FillInConditionActivity.class)).setup().get();
        TestServer.settle(server);
        // The patient id comes from patientInfo in the appointment reply.
        assertEquals("P1", JSONObject.parseObject(server.last("editRegisterData").params).getString("person_id"));
        RecyclerView conditionList = laidOut((RecyclerView) condition.findViewById(com.health.im.R.id.main_view));
        // The submit button starts disabled while the description is empty.
        assertFalse(conditionList.findViewById(com.health.im.R.id.button_text_view).isEnabled());
        ((EditText) conditionList.findViewById(R.id.disease_description_et)).setText("咳嗽两周");
        // Laying out again rebinds the row, so the enabled state below reflects the typed text.
        laidOut(conditionList);
        assertTrue(conditionList.findViewById(com.health.im.R.id.button_text_view).isEnabled());

        ((View) findText(conditionList, "既往病史").getParent().getParent()).performClick();
        // Registered before the disease screen is built from the Intent the category tap started.
        server.replyData("getDiseaseInfo", "{\"list\":[{\"diseaseCategory\":\"慢性病\",\"diseaselist\":["
                + "{\"diseaseId\":\"d1\",\"name\":\"高血压\"},{\"diseaseId\":\"d2\",\"name\":\"糖尿病\"}]}]}");
        FillInDiseaseInfoActivity disease = Robolectric.buildActivity(FillInDiseaseInfoActivity.class,
                next(condition, FillInDiseaseInfoActivity.class)).setup().get();
        TestServer.settle(server);
        JSONObject diseaseParams = JSONObject.parseObject(server.last("getDiseaseInfo").params);
        // type 1 is the category's type from editRegisterData; person_id P1 is carried from
        // patientInfo.
        assertEquals("1", diseaseParams.getString("type"));
        assertEquals("P1", diseaseParams.getString("person_id"));
        RecyclerView diseaseList = laidOut((RecyclerView) disease.findViewById(com.health.im.R.id.main_view));
        // Selecting the first disease makes d1 the one selected id sent at submit.
        findText(diseaseList, "高血压").performClick();
        ((EditText) diseaseList.findViewById(R.id.input_edit_text)).setText("十年");
        // Confirming finishes the disease screen. The choice shows in the condition list only
        // after idling and laying out again.
        disease.findViewById(com.health.im.R.id.button_text_view).performClick();
        assertTrue(disease.isFinishing());
        shadowOf(Looper.getMainLooper()).idle();
        conditionList = laidOut(conditionList);
        assertEquals("高血压", text(conditionList, R.id.disease_content_tv));

        // This save is read through fields.get("params") rather than params, unlike the other
        // requests in this file.
        server.replyData("submitVideoDiagnosisPatientInfo", "{\"imageList\":[]}");
        conditionList.findViewById(com.health.im.R.id.button_text_view).performClick();
        TestServer.settle(server);
        JSONObject saved = JSONObject.parseObject(server.last("submitVideoDiagnosisPatientInfo").fields.get("params"));
        assertEquals("咳嗽两周", saved.getString("diseaseDes"));

        // flag 1 with a paymentInfo order id is the success case; the second test sends flag 0.
        server.replyData("submitVideoDiagnosisAppointmentInfo", "{\"flag\":1,\"paymentInfo\":{\"order_id\":\"VO1\",\"deal_src\":\"9\"}}");
        // The confirm screen's Intent is taken from the condition screen, which started it after
        // the save succeeded.
        ConfirmVDAppointmentActivity confirm = Robolectric.buildActivity(ConfirmVDAppointmentActivity.class,
                next(condition, ConfirmVDAppointmentActivity.class)).setup().get();
        RecyclerView confirmList = laidOut((RecyclerView) confirm.findViewById(com.health.im.R.id.main_view));
        assertEquals("李医生", text(confirmList, R.id.name));
        assertEquals("咳嗽两周", text(confirmList, R.id.subtitle_tv));
        // The slot's displayTime is shown here, while the request below carries its realTime.
        assertNotNull(findText(confirmList, "上午 09:00"));
        confirmList.findViewById(com.health.im.R.id.button_text_view).performClick();
        TestServer.settle(server);
        JSONObject sent = JSONObject.parseObject(server.last("submitVideoDiagnosisAppointmentInfo").params);
        assertEquals("D1", sent.getString("doctor_guid"));
        // appointTime is the chosen slot's realTime from the appointment reply, not the text shown
        // in the picker.
        assertEquals("2024-05-01 09:00", sent.getString("appointTime"));
        assertEquals("50元", sent.getString("price"));
        assertEquals("P1", sent.getString("person_id"));
        assertEquals("咳嗽两周", sent.getString("diseaseDes"));
        // One entry per disease category, holding the selected ids ["d1"] and the typed extra
        // text.
        JSONObject category = sent.getJSONArray("diseaseList").getJSONObject(0);
        assertEquals(JSONArray.parseArray("[\"d1\"]"), category.getJSONArray("selectedDiseaseIds"));
        assertEquals("十年", category.getString("extendInfo"));
        // The order screen's start is recorded on the application, not the confirm activity, so it
        // is read from the application shadow.
        Order order = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getParcelableExtra("order");
        assertEquals("VO1", order.getOrder_id());
        assertTrue(confirm.isFinishing());
        assertTrue(appointment.isFinishing());
        assertTrue(home.isFinishing());
    }

    /**
     * Starts at the appointment screen with only a doctor_guid extra. With defaultAppointTimeIndex
     * 0, next can be tapped without opening the picker.
     */
    @Test
    public void fullDayAtConfirmReopensSlotPicker() throws Exception {
        server.replyData("getVideoDiagnosisAppointInfo", "{\"doctor_info\":{\"doctor_guid\":\"D1\"},\"defaultAppointTimeIndex\":0,"
                + "\"priceAmount\":\"50\",\"priceUnit\":\"元\",\"patientInfo\":{\"person_id\":\"P1\",\"relation\":\"0\"},"
                + "\"appointTimeList\":[{\"displayTime\":\"上午 09:00\",\"realTime\":\"2024-05-01 09:00\",\"available\":1}]}");
        VDAppointmentActivity appointment = Robolectric.buildActivity(VDAppointmentActivity.class,
                new Intent().putExtra("doctor_guid", "D1")).setup().get();
        TestServer.settle(server);
        appointment.findViewById(R.id.next_btn).performClick();
        // Reuses the Intent meant for the condition screen with its class changed, so confirm gets
        // the same extras without the condition step.
        Intent confirmIntent = new Intent(next(appointment, FillInConditionActivity.class))
                .setClass(RuntimeEnvironment.getApplication(), ConfirmVDAppointmentActivity.class);

        // flag 0 with errorType 1 is the refusal case; the tips text is expected as the toast.
        server.replyData("submitVideoDiagnosisAppointmentInfo", "{\"flag\":0,\"errorType\":1,\"tips\":\"今日号源已满\"}");
        ConfirmVDAppointmentActivity confirm = Robolectric.buildActivity(ConfirmVDAppointmentActivity.class, confirmIntent).setup().get();
        laidOut((RecyclerView) confirm.findViewById(com.health.im.R.id.main_view))
                .findViewById(com.health.im.R.id.button_text_view).performClick();
        TestServer.settle(server);
        assertEquals("今日号源已满", ShadowToast.getTextOfLatestToast());
        // Only the confirm screen closes on refusal; the appointment screen stays open, as the
        // next assertion checks.
        assertTrue(confirm.isFinishing());
        assertFalse(appointment.isFinishing());
        // the appointment screen reloads its slots and opens the picker again
        TestServer.until(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing()
                && shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().getContext() == appointment);
    }
}
