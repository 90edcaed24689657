/*
 * Checks how the questionnaire screen confirms a patient's stay. chooseCard clicks the
 * choose-patient button and takes the picker intent off the queue. It then posts a
 * SelectVisitCardEvent on the default EventBus in place of the picker and waits for the
 * confirmInpatientStatus reply. On success, the survey url is built from the card id the server
 * returns. On an error, the server's message is shown in a dialog and no page is started.
 */
package com.health.patient.query.questionnaire;

import android.app.Dialog;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.evtario.patientbase.bean.RegistrationCard;
import com.evtario.patientbase.event.SelectVisitCardEvent;
import com.huabei.ligong.R;
import com.seldafen.util.SystemFunction;

import de.greenrobot.event.EventBus;

import org.robolectric.shadows.ShadowDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.server.StandInServer;
import stubs.server.TestServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Inpatient questionnaire (job F5): the chosen patient's stay is confirmed with the server, then the
 * survey opens for the served card; a patient not in hospital gets the server's reason.
 */
@RunWith(RobolectricTestRunner.class)
public class HospitalQuestionnaireActivityTest {

    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private HospitalQuestionnaireActivity chooseCard(String personId) throws Exception {
        HospitalQuestionnaireActivity activity = Robolectric.buildActivity(HospitalQuestionnaireActivity.class).setup().get();
        activity.findViewById(R.id.query_by_registration_people_btn).performClick();
        // The picker intent is taken off the queue here, so the next started activity the tests
        // read is the one that follows confirmation.
        shadowOf(activity).getNextStartedActivity();
        // The chosen card is C1, while the server replies with C9, so the url check below can tell
        // which id was used.
        RegistrationCard card = new RegistrationCard();
        card.setCard_id("C1");
        card.setPerson_id(personId);
        EventBus.getDefault().post(new SelectVisitCardEvent(card, null));
        TestServer.settle(server);
        return activity;
    }

    @Test
    public void surveyOpensForServedCardOfPatientInHospital() throws Exception {
        server.replyData("confirmInpatientStatus", "{\"card_id\":\"C9\"}");

        HospitalQuestionnaireActivity activity = chooseCard("P1");

        assertEquals("P1", JSONObject.parseObject(server.last("confirmInpatientStatus").params).getString("person_id"));
        // The served card_id is appended as a query parameter, C9 giving "?card_id=C9", so the
        // survey uses the server's card rather than the chosen C1.
        assertEquals(SystemFunction.getInpatientQuestionnaireUrl() + "?card_id=C9",
                shadowOf(activity).getNextStartedActivity().getStringExtra("url"));
    }

    @Test
    public void patientNotInHospitalGetsServerReason() throws Exception {
        // The confirmation fails with an error reply, and only its message text is checked on
        // screen.
        server.replyError("confirmInpatientStatus", 5, "该就诊人未在院", "0");

        HospitalQuestionnaireActivity activity = chooseCard("P1");

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("该就诊人未在院", ((TextView) dialog.findViewById(com.seldafen.R.id.tv_msg)).getText().toString());
        // Null because the picker intent was already taken and no survey page was opened after the
        // error.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
