package com.health.patient.dongdali.babyinfo;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.huabei.ligong.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.text.SimpleDateFormat;
import java.util.Date;

import stubs.server.StandInServer;
import stubs.server.TestServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Baby info for vaccination (job K3): with no baby stored, save stays off until a name and a birth
 * date are given; then the new baby is sent as an add.
 */
@RunWith(RobolectricTestRunner.class)
public class VaccineBabyInfoActivityTest {

    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void addsANewBaby() throws Exception {
        // An empty object stands for no stored baby, which is why save starts disabled; the add
        // reply is registered up front because the save click sends it later.
        server.replyData("getBabyVaccineInfo", "{}");
        server.replyData("upgradeBabyVaccineInfo", "{}");
        VaccineBabyInfoActivity activity = Robolectric.buildActivity(VaccineBabyInfoActivity.class).setup().get();
        TestServer.settle(server);
        TextView save = (TextView) activity.findViewById(R.id.save);
        assertFalse(save.isEnabled());

        ((EditText) activity.findViewById(R.id.baby_name)).setText("小明");
        // A name alone does not enable save; a birth date must also be set.
        assertFalse(save.isEnabled());
        activity.findViewById(R.id.baby_birth).performClick();
        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        // Confirming the picker without moving it accepts its initial date, which the assertion
        // below expects to be today.
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs posted main-thread work so the chosen date is written into the field before it is
        // read.
        ShadowLooper.idleMainLooper();
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        assertEquals(today, ((TextView) activity.findViewById(R.id.baby_birth)).getText().toString());
        activity.findViewById(R.id.baby_sex_girl).performClick();
        assertTrue(save.isEnabled());
        save.performClick();
        TestServer.settle(server);

        JSONObject sent = JSONObject.parseObject(server.last("upgradeBabyVaccineInfo").params);
        assertEquals("小明", sent.getString("name"));
        // Tapping the girl option is sent as sex "0", and type "0" goes with this add of a new
        // baby.
        assertEquals("0", sent.getString("sex"));
        assertEquals("0", sent.getString("type"));
        // The birth date goes out as whole seconds since the epoch at local midnight of the chosen
        // day: today parsed as yyyy-MM-dd gives milliseconds, and dividing by 1000 gives the
        // expected string.
        assertEquals("" + new SimpleDateFormat("yyyy-MM-dd").parse(today).getTime() / 1000, sent.getString("dateInterval"));
        assertTrue(activity.isFinishing());
    }
}
