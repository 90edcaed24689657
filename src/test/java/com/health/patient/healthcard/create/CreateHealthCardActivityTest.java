package com.health.patient.healthcard.create;

import android.support.v4.app.Fragment;
import android.view.View;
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
import org.robolectric.shadows.ShadowToast;

import stubs.server.StandInServer;
import stubs.server.TestServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Creating a health card by hand: the form refuses an empty name before anything is sent; a
 * complete form goes to the server and a successful reply closes the screen.
 */
@RunWith(RobolectricTestRunner.class)
public class CreateHealthCardActivityTest {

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

    private static void type(View form, int id, String text) {
        ((TextView) form.findViewById(id)).setText(text);
    }

    @Test
    public void emptyNameRefusedThenFormSent() throws Exception {
        server.replyData("createIdCardNative", "{\"flag\":\"0\",\"cardId\":\"h1\"}");
        CreateHealthCardActivity activity = Robolectric.buildActivity(CreateHealthCardActivity.class).setup().get();
        View form = null;
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof FragmentManualInput) {
                form = fragment.getView();
            }
        }

        form.findViewById(R.id.apply_create).performClick();
        assertEquals("姓名不能为空", ShadowToast.getTextOfLatestToast());
        assertEquals(0, server.requests().size());

        type(form, com.health.im.R.id.patient_name_content, "赵六");
        type(form, com.health.im.R.id.patient_sex_content, "男");
        type(form, R.id.patient_nation_content, "汉族");
        type(form, R.id.patient_id_content, "11010519491231002X");
        type(form, com.health.im.R.id.patient_phone_content, "13800000000");
        type(form, com.health.im.R.id.patient_address_content, "北京市");
        form.findViewById(R.id.agreement_checkbox_iv).performClick();
        form.findViewById(R.id.apply_create).performClick();
        TestServer.settle(server);

        StandInServer.Request request = server.last("createIdCardNative");
        JSONObject params = JSONObject.parseObject(request.params);
        assertEquals("赵六", params.getString("idName"));
        assertEquals("男", params.getString("idGender"));
        assertEquals("汉族", params.getString("national"));
        assertEquals("11010519491231002X", params.getString("idNum"));
        assertEquals("13800000000", params.getString("phoneNum"));
        assertEquals("北京市", params.getString("address"));
        assertEquals("tok-1", request.token);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void refusedCardKeepsScreenAndShowsServerInfo() throws Exception {
        server.replyData("createIdCardNative", "{\"flag\":\"1\",\"info\":\"该身份证已建卡\"}");
        CreateHealthCardActivity activity = Robolectric.buildActivity(CreateHealthCardActivity.class).setup().get();

        activity.createCard("赵六", "男", "汉族", "11010519491231002X", "13800000000", "北京市");
        TestServer.settle(server);

        assertEquals("该身份证已建卡", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }
}
