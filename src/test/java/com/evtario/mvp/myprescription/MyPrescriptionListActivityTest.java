/*
 * Walks the prescription flow across two screens with Robolectric and a local test server. The
 * list screen loads prescriptions, and a click opens the detail screen. The detail screen loads
 * one prescription, shows its drugs in a card, and discards it after a confirm dialog. The list
 * and the detail both call prescribeInfo, so the test tells their requests apart by the operation
 * parameter. Each reply is queued before the step that triggers it, and a user id and token are
 * stored in setUp before any screen is built.
 */
package com.evtario.mvp.myprescription;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.health.im.AppSharedPreferencesHelper;
import com.evtario.mvp.medicationsuggestiondetail.MedicationSuggestionDetailActivity;
import com.huabei.ligong.R;
import com.peldavan.materialList.card.provider.ListCardProvider;
import com.peldavan.materialList.view.MaterialListView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubs.server.StandInServer;
import stubs.server.TestServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * My prescriptions: the list, a prescription's detail with its drugs, and discarding it.
 */
@RunWith(RobolectricTestRunner.class)
public class MyPrescriptionListActivityTest {
    /**
     * %s fills showDiscardUI, so one template gives the detail both before the discard (true) and
     * after it (false).
     */
    private static final String DETAIL = "{\"prescriptionId\":\"P1\",\"patientName\":\"张三\",\"diagnosis\":\"感冒\","
            + "\"showDiscardUI\":%s,\"medicine\":[{\"name\":\"阿莫西林\",\"dosageFromDoctor\":\"每日三次\",\"countFromDoctor\":\"2\"}]}";
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
        AppSharedPreferencesHelper.setCurrentUid("u-1");
        AppSharedPreferencesHelper.setCurrentUserToken("tok-1");
        // The list reply holds one prescription, P1, so item 0 of the list is that prescription.
        server.replyData("prescribeInfo", "{\"infoList\":[{\"prescriptionId\":\"P1\",\"patientName\":\"张三\",\"diagnosis\":\"感冒\",\"medicine\":[{\"name\":\"阿莫西林\"}]}]}");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void listsPrescriptionsOpensDetailWithDrugsAndDiscards() throws Exception {
        MyPrescriptionListActivity list = Robolectric.buildActivity(MyPrescriptionListActivity.class).setup().get();
        TestServer.settle(server);
        assertEquals("patient_all_prescriptions", JSONObject.parseObject(server.last("prescribeInfo").params).getString("operation"));

        // The handler is called directly with null views and position 0, so it has to work from
        // its own data for that position. The started intent is recorded on the list activity's
        // shadow.
        list.onItemClick(null, null, 0);
        Intent intent = shadowOf(list).getNextStartedActivity();
        assertEquals(MedicationSuggestionDetailActivity.class.getName(), intent.getComponent().getClassName());

        // Queued after the list has loaded and before the detail screen is built, so the detail's
        // prescribeInfo request gets this reply.
        server.replyData("prescribeInfo", String.format(DETAIL, "true"));
        MedicationSuggestionDetailActivity detail = Robolectric.buildActivity(MedicationSuggestionDetailActivity.class, intent).setup().get();
        TestServer.settle(server);
        JSONObject params = JSONObject.parseObject(server.last("prescribeInfo").params);
        assertEquals("patient_get_prescription", params.getString("operation"));
        assertEquals("P1", params.getString("prescription_id"));

        MaterialListView cards = (MaterialListView) detail.findViewById(R.id.material_list_view);
        // Card 1 of the material list holds the drugs. Its provider's adapter is asked for row 0
        // directly, with the list view as parent, so no layout pass is needed.
        ListAdapter drugs = ((ListCardProvider) cards.getAdapter().getCard(1).getProvider()).getAdapter();
        View drugRow = drugs.getView(0, null, cards);
        // The row shows the drug name, three spaces, an asterisk and countFromDoctor; a count of 2
        // gives the suffix "   *2".
        assertEquals("阿莫西林   *2", ((TextView) drugRow.findViewById(R.id.tv_drugs_name)).getText().toString());

        // The click only opens a confirm dialog. The discard reply and a detail reply with
        // showDiscardUI false are queued before the dialog's right button is pressed, so every
        // call that may follow the confirm finds a reply.
        detail.findViewById(R.id.button_text_view).performClick();
        server.replyData("discardPrescription", "{}");
        server.replyData("prescribeInfo", String.format(DETAIL, "false"));
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.btn_right).performClick();
        TestServer.settle(server);
        assertEquals("P1", JSONObject.parseObject(server.last("discardPrescription").params).getString("prescriptionId"));
        // After the discard, the bottom button bar is gone.
        assertEquals(View.GONE, detail.findViewById(R.id.bottom_button_layout).getVisibility());
    }
}
