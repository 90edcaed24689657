/*
 * Opens PrescriptionDetailV2Activity through its start helper with order O1, against replies for
 * the hospital config and the prescription detail. The test checks the params of both requests and
 * how the reply fills the screen. That covers the patient line, the diagnosis and drug lists, the
 * doctor and the status.
 */
package com.telrinia.prescription.detail;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.health.im.AppSharedPreferencesHelper;
import com.huabei.ligong.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.server.StandInServer;
import stubs.server.TestServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The internet-hospital prescription of a consultation (job I3): the drug settings load first,
 * then the prescription of the order with its diagnoses and drugs.
 */
@RunWith(RobolectricTestRunner.class)
public class PrescriptionDetailV2ActivityTest {
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
        AppSharedPreferencesHelper.setCurrentUserToken("tok-1");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void showsThePrescriptionOfTheOrder() throws Exception {
        // An empty info object is enough for the config step to finish so the detail request
        // follows.
        server.replyData("getHospitalConfigInfo", "{\"info\":{}}");
        server.replyData("diagnoseDetail", "{\"name\":\"张三\",\"sex\":\"男\",\"age\":\"30\",\"doctorName\":\"李医生\","
                + "\"statusText\":\"已开具\",\"diagnosis\":[{\"code\":\"J00\",\"name\":\"感冒\"}],"
                + "\"medicine\":[{\"drugName\":\"阿莫西林\",\"countFromDoctor\":\"2\"}]}");
        // start records its intent on the application, and the activity is then built from that
        // intent.
        PrescriptionDetailV2Activity.start(RuntimeEnvironment.getApplication(), "O1");
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        PrescriptionDetailV2Activity activity = Robolectric.buildActivity(PrescriptionDetailV2Activity.class, intent).setup().get();
        TestServer.settle(server);

        // The config request carries config_id 319 as a string, without the test supplying it.
        assertEquals("319", JSONObject.parseObject(server.last("getHospitalConfigInfo").params).getString("config_id"));
        assertEquals("O1", JSONObject.parseObject(server.last("diagnoseDetail").params).getString("orderId"));
        // Sex and age are joined with one space.
        assertEquals("男 30", ((TextView) activity.findViewById(R.id.patient_sex_age)).getText().toString());
        ListView diagnoses = (ListView) activity.findViewById(R.id.prescription_list);
        // Rows are taken from the adapters directly, so the ListViews need no layout pass.
        View diagnosis = diagnoses.getAdapter().getView(0, null, diagnoses);
        assertEquals("感冒", ((TextView) diagnosis.findViewById(R.id.name)).getText().toString());
        ListView drugs = (ListView) activity.findViewById(R.id.listView);
        View drug = drugs.getAdapter().getView(0, null, drugs);
        // The drug row puts the name, three spaces, an asterisk and the countFromDoctor value in
        // one text.
        assertEquals("阿莫西林   *2", ((TextView) drug.findViewById(R.id.tv_drugs_name)).getText().toString());
        assertEquals("李医生", ((TextView) activity.findViewById(R.id.prescription_doctor)).getText().toString());
        // statusText from the reply becomes the status button's text.
        assertEquals("已开具", ((TextView) activity.findViewById(R.id.btn_prescription_status)).getText().toString());
    }
}
