/*
 * Robolectric tests cover signing from the doctor page against a fresh test server per test, with
 * the doctor profile served in setUp. Each test registers its service list, then calls open() and
 * lays out the service rows. Before each confirming click, the services reply is swapped for a
 * signed one, so only a reload after a successful sign can show signed. The in-charge test goes
 * through the membership-card picker and a confirm dialog. The family-doctor tests go through the
 * agreement dialog, covering both an accepted and a refused sign.
 */
package com.health.patient.doctordetail;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.health.im.AppSharedPreferencesHelper;
import com.health.patient.binhai.select.SelectBHMembershipCardActivity;
import com.huabei.ligong.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.server.StandInServer;
import stubs.server.TestServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Signing on the doctor page (D4/D9): the in-charge doctor signed through the membership-card
 * picker shows signed on the page; an unsigned family doctor shows the agreement and signs.
 */
@RunWith(RobolectricTestRunner.class)
public class DoctorDetailActivityV2SignTest {
    private StandInServer server;
    /**
     * Kept so tearDown can drive the activity through pause, stop and destroy before the server
     * stops.
     */
    private ActivityController<DoctorDetailActivityV2> controller;
    private DoctorDetailActivityV2 activity;
    private RecyclerView services;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
        // The uid is expected back as patient_guid in the sign request.
        AppSharedPreferencesHelper.setCurrentUid("u-1");
        AppSharedPreferencesHelper.setCurrentUserToken("tok-1");
        server.replyData("patientGetDoctorInfo", "{\"doctor_guid\":\"d-1\",\"doctor_name\":\"张明\"}");
    }

    @After
    public void tearDown() {
        controller.pause().stop().destroy();
        server.stop();
    }

    /**
     * Each test must register its getTreatServiceInfo reply before calling this, since setup()
     * loads the services.
     */
    private void open() throws Exception {
        controller = Robolectric.buildActivity(DoctorDetailActivityV2.class, new Intent().putExtra("doctor_guid", "d-1")).setup();
        activity = controller.get();
        TestServer.settle(server);
        services = (RecyclerView) activity.findViewById(R.id.service_list);
        layout();
    }

    /**
     * Exact 1080 by 2000 specs make the rows exist; it is called again after each reload so the
     * rows are rebound.
     */
    private void layout() {
        services.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        services.layout(0, 0, 1080, 2000);
    }

    @Test
    public void inChargeDoctorSignedOnCardPickerShowsSigned() throws Exception {
        // No isSigned field, so the in-charge flag starts INVISIBLE.
        server.replyData("getTreatServiceInfo", "{\"serviceInfos\":[{\"functionId\":\"zhuguanyisheng\",\"name\":\"主管医生\"}]}");
        // Two cards are served; confirming the picker without choosing sends the first one, M1.
        server.replyData("getAvailableMembershipCards", "{\"doctorGuid\":\"d-1\",\"membershipCards\":["
                + "{\"memberId\":\"M1\",\"rightId\":\"R1\"},{\"memberId\":\"M2\",\"rightId\":\"R2\"}]}");
        server.replyData("signInChargeOfTheDoctor", "{\"flag\":1,\"message\":\"签约成功\",\"doctorGuid\":\"d-1\"}");
        open();
        assertEquals(View.INVISIBLE, services.getChildAt(0).findViewById(R.id.flag_in_charge_doctor_iv).getVisibility());

        services.getChildAt(0).findViewById(R.id.sign_tv).performClick();
        TestServer.settle(server);
        Intent picker = shadowOf(activity).getNextStartedActivity();
        assertEquals(SelectBHMembershipCardActivity.class.getName(), picker.getComponent().getClassName());
        SelectBHMembershipCardActivity cards = Robolectric.buildActivity(SelectBHMembershipCardActivity.class, picker).setup().get();
        cards.findViewById(com.health.im.R.id.button_text_view).performClick();
        TestServer.settle(server);
        // Confirming the picker opens a dialog, and its right button completes the sign.
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Swapped in before the right button, so the flag can only turn VISIBLE through the reload
        // that follows a successful sign.
        server.replyData("getTreatServiceInfo", "{\"serviceInfos\":[{\"functionId\":\"zhuguanyisheng\",\"name\":\"主管医生\",\"isSigned\":\"1\"}]}");
        dialog.findViewById(com.seldafen.R.id.btn_right).performClick();
        TestServer.settle(server);
        layout();

        assertEquals("M1", JSONObject.parseObject(server.last("signInChargeOfTheDoctor").params).getString("memberShipCardId"));
        assertEquals(View.VISIBLE, services.getChildAt(0).findViewById(R.id.flag_in_charge_doctor_iv).getVisibility());
    }

    /**
     * The %s slot adds fields to the one service: "" leaves it unsigned, so cost 0 plus unit 元
     * shows as 0元, while the isSigned fragment marks it signed.
     */
    private static final String FAMILY_DOCTOR = "{\"serviceInfos\":[{\"functionId\":\"jiatingyisheng\",\"name\":\"家庭医生\","
            + "\"cost\":\"0\",\"unit\":\"元\",\"message\":\"未签约\"%s}]}";

    /** Taps the unsigned family doctor and the agreement's sign button. */
    private void signFamilyDoctor() throws Exception {
        server.replyData("getTreatServiceInfo", String.format(FAMILY_DOCTOR, ""));
        server.replyData("signFamilyDoctorAgreement", "{\"content\":\"家庭医生签约协议正文\"}");
        open();
        // Tapping the unsigned row requests the agreement, whose content becomes the dialog's
        // message.
        services.getChildAt(0).performClick();
        TestServer.settle(server);
        AlertDialog agreement = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("家庭医生签约协议正文", ((TextView) agreement.findViewById(android.R.id.message)).getText().toString());
        // Swapped in before the positive button, so only a reload can show the signed state.
        server.replyData("getTreatServiceInfo", String.format(FAMILY_DOCTOR, ",\"isSigned\":\"1\""));
        agreement.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestServer.settle(server);
        layout();
    }

    @Test
    public void unsignedFamilyDoctorShowsAgreementSignsAndReloads() throws Exception {
        server.replyData("signFamilyDoctor", "{\"flag\":1,\"message\":\"签约成功\"}");
        signFamilyDoctor();

        JSONObject sign = JSONObject.parseObject(server.last("signFamilyDoctor").params);
        assertEquals("u-1", sign.getString("patient_guid"));
        assertEquals("d-1", sign.getString("doctor_guid"));
        assertEquals("签约成功", ShadowToast.getTextOfLatestToast());
        // Two loads: one from open() and one reload after the sign succeeded, which shows 已签约 in
        // the cost field.
        assertEquals(2, server.requests("getTreatServiceInfo").size());
        assertEquals("已签约", TestServer.text(services.getChildAt(0), com.health.im.R.id.cost));
    }

    @Test
    public void signRefusedShowsTheReasonAndKeepsTheServices() throws Exception {
        // The sign is refused with 已有家庭医生 as its message, which is expected as the toast.
        server.replyError("signFamilyDoctor", 3, "已有家庭医生", "0");
        signFamilyDoctor();

        assertEquals("已有家庭医生", ShadowToast.getTextOfLatestToast());
        // Only the load from open(): a refused sign triggers no reload, so the row still reads 0元.
        assertEquals(1, server.requests("getTreatServiceInfo").size());
        assertEquals("0元", TestServer.text(services.getChildAt(0), com.health.im.R.id.cost));
    }
}
