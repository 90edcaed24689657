package com.telrinia.writecase;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.health.doctor.networkhospital.writecase.WriteCaseActivity;
import com.health.im.AppSharedPreferencesHelper;
import com.huabei.ligong.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stubs.server.StandInServer;
import stubs.server.TestServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * The medical case of a consultation (job I3): the record is shown, the doctor edits it, an empty
 * chief complaint is refused before anything is sent, and the filled record is sent.
 */
@RunWith(RobolectricTestRunner.class)
public class WriteCaseInfoActivityTest {
    /**
     * state "1" picks the second entry of stateEnums, so 较重 is the label expected on the edit
     * screen. infos holds the chief complaint under zhusu.
     */
    private static final String CASE = "{\"id\":\"W1\",\"patientName\":\"张三\",\"sex\":\"男\",\"age\":\"30\",\"state\":\"1\","
            + "\"stateEnums\":[\"一般\",\"较重\"],\"infos\":{\"zhusu\":\"头痛\",\"chuzhiyijian\":\"休息\"}}";
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
        AppSharedPreferencesHelper.setCurrentUserToken("tok-1");
        // Queued in setUp so a getWriteCaseInfo reply is there for this test's screens.
        server.replyData("getWriteCaseInfo", CASE);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void showsTheCaseRefusesAnEmptyComplaintAndSendsTheCase() throws Exception {
        WriteCaseInfoActivity.start(RuntimeEnvironment.getApplication(), "O1", true);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        WriteCaseInfoActivity info = Robolectric.buildActivity(WriteCaseInfoActivity.class, intent).setup().get();
        TestServer.settle(server);
        // The info screen asks for the case with the order id it was started with, O1.
        assertEquals("O1", JSONObject.parseObject(server.last("getWriteCaseInfo").params).getString("orderId"));
        assertEquals("头痛", ((TextView) info.findViewById(R.id.zs)).getText().toString());

        // The edit screen is built from the intent this click recorded, so it receives what the
        // info screen passes.
        info.findViewById(R.id.edit).performClick();
        WriteCaseActivity edit = Robolectric.buildActivity(WriteCaseActivity.class,
                shadowOf(info).getNextStartedActivity()).setup().get();
        TestServer.settle(server);
        // The state "1" is shown as its label from stateEnums, 较重, not as the raw value.
        assertEquals("较重", ((TextView) edit.findViewById(R.id.hzbq)).getText().toString());

        ((EditText) edit.findViewById(R.id.zs)).setText("");
        edit.findViewById(R.id.btn_write_case).performClick();
        // The refusal appears as a dialog whose tv_msg holds the prompt.
        assertEquals("请填写主诉项.", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_msg)).getText().toString());
        // Nothing was sent, so the check on the complaint runs before any request.
        assertNull(server.last("updateWriteCaseInfo"));

        ((EditText) edit.findViewById(R.id.zs)).setText("头痛三天");
        // The update reply is queued only now, after the refused attempt has been shown to send
        // nothing.
        server.replyData("updateWriteCaseInfo", "{}");
        edit.findViewById(R.id.btn_write_case).performClick();
        TestServer.settle(server);
        JSONObject sent = JSONObject.parseObject(server.last("updateWriteCaseInfo").params);
        // The update names the case by its id W1 from the reply, not by the order id O1 the screen
        // was started with.
        assertEquals("W1", sent.getString("orderId"));
        assertEquals("1", sent.getString("state"));
        assertEquals("头痛三天", sent.getJSONObject("infos").getString("zhusu"));
        // The state label 较重 also goes into infos under huanzhebingqing, next to the edited
        // complaint.
        assertEquals("较重", sent.getJSONObject("infos").getString("huanzhebingqing"));
    }
}
