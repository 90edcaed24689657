/*
 * Robolectric tests cover the doctor page against a fresh test server per test. setUp serves a
 * profile and two services: a telephone consultation at row 0 and a signed, cancellable family
 * doctor at row 1. open() builds the page, waits on the server and lays out the service rows. The
 * tests check the shown texts and the telephone row's started intent. They also check that a long
 * press on row 1 cancels the contract and reloads the services, and that an empty service list
 * shows the page's own empty line.
 */
package com.health.patient.doctordetail;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.health.im.AppSharedPreferencesHelper;
import com.health.patient.confirmationbill.view.ConfirmationBillActivity;
import com.huabei.ligong.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import stubs.server.StandInServer;
import stubs.server.TestServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The doctor page (jobs D3/D4): the served profile and services; the telephone consultation
 * service opens its consultation screen for this doctor; a long press on the signed family doctor
 * service cancels the contract and reloads the services.
 */
@RunWith(RobolectricTestRunner.class)
public class DoctorDetailActivityV2Test {
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
        AppSharedPreferencesHelper.setCurrentUid("u-1");
        AppSharedPreferencesHelper.setCurrentUserToken("tok-1");
        server.replyData("patientGetDoctorInfo", "{\"doctor_guid\":\"d-1\",\"doctor_name\":\"张明\",\"skill\":\"冠心病\"}");
        // Row 0 is the telephone service with cost and unit; row 1 is the family doctor, signed
        // and supporting cancellation.
        server.replyData("getTreatServiceInfo", "{\"serviceInfos\":["
                + "{\"functionId\":\"dianhuazixun\",\"name\":\"电话咨询\",\"cost\":\"50\",\"unit\":\"元/次\"},"
                + "{\"functionId\":\"jiatingyisheng\",\"name\":\"家庭医生\",\"isSigned\":\"1\",\"supportCancelContract\":\"1\"}]}");
    }

    @After
    public void tearDown() {
        // Ends the activity lifecycle before the server stops.
        controller.pause().stop().destroy();
        server.stop();
    }

    private ActivityController<DoctorDetailActivityV2> controller;
    private Activity activity;
    private RecyclerView services;

    /**
     * Builds the page for guid d-1, settles, then lays out the services at 1080 by 2000 so both
     * rows exist.
     */
    private void open() throws Exception {
        Intent start = new Intent().putExtra("doctor_guid", "d-1");
        controller = Robolectric.buildActivity(DoctorDetailActivityV2.class, start).setup();
        activity = controller.get();
        TestServer.settle(server);
        services = (RecyclerView) activity.findViewById(R.id.service_list);
        services.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        services.layout(0, 0, 1080, 2000);
    }

    @Test
    public void showsProfileAndServicesAndOpensTelephoneConsultation() throws Exception {
        open();

        assertEquals("张明", ((TextView) activity.findViewById(com.health.im.R.id.doctor_name)).getText().toString());
        assertEquals("d-1", JSONObject.parseObject(server.last("getTreatServiceInfo").params).getString("doctorGuid"));
        assertEquals("电话咨询", ((TextView) services.getChildAt(0).findViewById(R.id.name)).getText().toString());
        // The cost 50 and unit 元/次 are joined into one text.
        assertEquals("50元/次", ((TextView) services.getChildAt(0).findViewById(com.health.im.R.id.cost)).getText().toString());

        services.getChildAt(0).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(ConfirmationBillActivity.class.getName(), intent.getComponent().getClassName());
        // The guid is passed on under ConfirmationBillActivity's prefixed extra key.
        assertEquals("d-1", intent.getStringExtra("ConfirmationBillActivity:doctor_guid"));
    }

    @Test
    public void longPressOnSignedFamilyDoctorCancelsTheContract() throws Exception {
        server.replyData("cancelContractFamilyDoctor", "{\"flag\":1,\"message\":\"已解约\"}");
        open();
        // Taken after open(), so the check below counts only loads caused by the long press,
        // whatever open() did.
        int loads = server.requests("getTreatServiceInfo").size();

        // Row 1 is signed with supportCancelContract 1, so a long press sends the cancel request
        // and then reloads the services once.
        services.getChildAt(1).performLongClick();
        TestServer.settle(server);

        JSONObject cancel = JSONObject.parseObject(server.last("cancelContractFamilyDoctor").params);
        assertEquals("u-1", cancel.getString("patient_guid"));
        assertEquals("d-1", cancel.getString("doctor_guid"));
        assertEquals(loads + 1, server.requests("getTreatServiceInfo").size());
    }

    /** No service: the page's own "no service" line shows, not the schedule's empty view. */
    @Test
    public void noServiceShowsServiceEmptyViewNotScheduleOne() throws Exception {
        // Registered after setUp's services reply, so this empty list is what open() receives.
        server.replyData("getTreatServiceInfo", "{\"serviceInfos\":[]}");
        open();

        // Two views share this id; the lookup from the activity must find the visible service
        // line, while the one inside R.id.content stays GONE.
        View empty = activity.findViewById(R.id.none_view_include);
        assertEquals(View.VISIBLE, empty.getVisibility());
        assertEquals(activity.getString(R.string.no_doctor_service), ((TextView) empty).getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.content).findViewById(R.id.none_view_include).getVisibility());
    }
}
