/*
 * Opens the vaccine manager from its home item, with a served home page and a stored user, and
 * checks the baby line and vaccine list built from getVaccineInfo. One test follows a vaccine tap
 * into the detail screen. The other starts with no baby and goes through the baby-info screen. It
 * then expects the manager to request getVaccineInfo a second time and redraw the baby line from
 * the new reply.
 */
package com.health.patient.dongdali.vaccinemanage;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.health.im.AppSharedPreferencesHelper;
import com.health.patient.dongdali.babyinfo.VaccineBabyInfoActivity;
import com.health.patient.dongdali.detail.VaccineDetailActivity;
import com.health.patient.tabsummary.HomeItem;
import com.huabei.ligong.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import stubs.server.StandInServer;
import stubs.server.TestServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Vaccine manager (job K3), from its home item: the baby's info and the vaccines of getVaccineInfo;
 * a vaccine opens its detail, the baby's line the baby-info screen, and a saved baby reloads it.
 */
@RunWith(RobolectricTestRunner.class)
public class VaccineManagerActivityTest {

    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
        // The stored uid and token stand for a signed-in user; the token is the one that
        // getVaccineInfo must carry.
        AppSharedPreferencesHelper.setCurrentUid("u-1");
        AppSharedPreferencesHelper.setCurrentUserToken("tok-1");
        // The home page serves two items; the tests open the one titled 疫苗管理, which is marked
        // needLogin.
        server.replyData("patientFirstPage", "{\"first_page\":[{\"first_page_array\":["
                + "{\"funcionid\":\"guahaoandyuyue\",\"title\":\"挂号预约\"},"
                + "{\"funcionid\":\"vaccinelist\",\"title\":\"疫苗管理\",\"needLogin\":true}]}]}");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void showsBabyAndVaccinesAndOpensAVaccine() throws Exception {
        server.replyData("getVaccineInfo", "{\"name\":\"小红\",\"sex\":\"0\",\"dateString\":\"2024-01-01\","
                + "\"vaccineList\":[{\"vaccineID\":\"v1\",\"vaccineName\":\"乙肝疫苗\"},"
                + "{\"vaccineID\":\"v2\",\"vaccineName\":\"卡介苗\"}]}");
        VaccineManagerActivity manager = HomeItem.open(server, "疫苗管理", VaccineManagerActivity.class);

        assertEquals("tok-1", server.last("getVaccineInfo").token);
        // Sex "0" is shown as 女孩, and the served dateString appears unchanged after 生日.
        assertEquals("宝宝：小红（女孩），生日：2024-01-01", TestServer.text(manager.getWindow().getDecorView(), R.id.vaccine_baby_info_tv));
        // The list is laid out before its children are read, since a ListView only has child rows
        // after layout.
        ListView list = TestServer.laidOut((ListView) manager.findViewById(R.id.vaccine_list));
        assertEquals(2, list.getChildCount());
        assertEquals("乙肝疫苗", ((TextView) list.getChildAt(0)).getText().toString());
        // Position 1 is the second vaccine, v2, whose detail is checked next.
        list.performItemClick(list.getChildAt(1), 1, 1);

        // Registered before the detail activity is built, because its setup starts the load that
        // this reply answers.
        server.replyData("vaccineDetail", "{\"vaccineHTML\":\"<p>卡介苗</p>\"}");
        VaccineDetailActivity detail = Robolectric.buildActivity(VaccineDetailActivity.class,
                shadowOf(manager).getNextStartedActivity()).setup().get();
        TestServer.settle(server);
        assertEquals("卡介苗", TestServer.text(detail.getWindow().getDecorView(), R.id.title_name));
        assertEquals("v2", JSONObject.parseObject(server.last("vaccineDetail").params).getString("vaccineID"));
    }

    @Test
    public void withNoBabyItAsksToAddOneAndReloadsOnceAdded() throws Exception {
        // An empty name and an empty vaccine list stand for no stored baby, which turns the baby
        // line into an add prompt.
        server.replyData("getVaccineInfo", "{\"name\":\"\",\"sex\":\"\",\"vaccineList\":[]}");
        VaccineManagerActivity manager = HomeItem.open(server, "疫苗管理", VaccineManagerActivity.class);
        assertEquals("添加宝宝信息", TestServer.text(manager.getWindow().getDecorView(), R.id.vaccine_baby_info_tv));

        manager.findViewById(R.id.vaccine_baby_info_tv).performClick();
        // An empty getBabyVaccineInfo reply starts the baby-info screen blank, so the save is an
        // add.
        server.replyData("getBabyVaccineInfo", "{}");
        server.replyData("upgradeBabyVaccineInfo", "{}");
        VaccineBabyInfoActivity babyInfo = Robolectric.buildActivity(VaccineBabyInfoActivity.class,
                shadowOf(manager).getNextStartedActivity()).setup().get();
        TestServer.settle(server);
        ((EditText) babyInfo.findViewById(R.id.baby_name)).setText("小明");
        babyInfo.findViewById(R.id.baby_birth).performClick();
        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        // No sex is tapped here; the reload asserted below shows the save still goes through.
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // This reply replaces the first getVaccineInfo answer before save, so the reload after
        // saving returns the new baby.
        server.replyData("getVaccineInfo", "{\"name\":\"小明\",\"sex\":\"1\",\"dateString\":\"2024-02-02\","
                + "\"vaccineList\":[{\"vaccineID\":\"v1\",\"vaccineName\":\"乙肝疫苗\"}]}");
        babyInfo.findViewById(R.id.save).performClick();
        TestServer.settle(server);

        // One load happens on opening and one after the baby is saved.
        assertEquals(2, server.requests("getVaccineInfo").size());
        // Sex "1" is shown as 男孩.
        assertEquals("宝宝：小明（男孩），生日：2024-02-02", TestServer.text(manager.getWindow().getDecorView(), R.id.vaccine_baby_info_tv));
    }
}
