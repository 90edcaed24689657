package com.health.patient.medicalfootprint.v;

import android.content.Intent;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.handmark.pulltorefresh.library.PullToRefreshMaterialListView;
import com.health.patient.healthdetail.v.HealthDetailActivity;
import com.huabei.ligong.R;
import com.peldavan.materialList.view.MaterialListView;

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

/**
 * Medical footprint and health record detail (job K4): the visit counts of the person asked
 * about, and a record's sections as cards.
 */
@RunWith(RobolectricTestRunner.class)
public class MedicalFootprintActivityTest {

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
    public void showsCountsOfThePerson() throws Exception {
        server.replyData("getPatientMedicalRecord",
                "{\"appointment_count\":\"3\",\"jiancha_count\":\"2\",\"jianyan_count\":\"5\"}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MedicalFootprintActivity.class);
        intent.putExtra("person_id", "p1");
        MedicalFootprintActivity activity = Robolectric.buildActivity(MedicalFootprintActivity.class, intent).setup().get();
        TestServer.settle(server);

        assertEquals("p1", JSONObject.parseObject(server.last("getPatientMedicalRecord").params).getString("person_id"));
        assertEquals("挂号3次", ((TextView) activity.findViewById(R.id.register)).getText().toString());
        assertEquals("检查2次", ((TextView) activity.findViewById(R.id.inspect)).getText().toString());
        assertEquals("检验5次", ((TextView) activity.findViewById(R.id.criterion)).getText().toString());
    }

    @Test
    public void healthDetailShowsOneCardPerNonEmptySection() throws Exception {
        server.replyData("getPatientHealthRecordDetail",
                "{\"patient_list\":[{\"key\":\"姓名\",\"value\":\"张三\"}],\"info_list\":[]}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HealthDetailActivity.class);
        intent.putExtra("id", "r9");
        intent.putExtra("type", "2");
        HealthDetailActivity activity = Robolectric.buildActivity(HealthDetailActivity.class, intent).setup().get();
        TestServer.settle(server);

        JSONObject params = JSONObject.parseObject(server.last("getPatientHealthRecordDetail").params);
        assertEquals("r9", params.getString("id"));
        assertEquals("2", params.getString("type"));
        PullToRefreshMaterialListView pull = (PullToRefreshMaterialListView) activity.findViewById(R.id.pull_to_refresh_material_list_view);
        assertEquals(1, ((MaterialListView) pull.getRefreshableView()).getAdapter().getItemCount());
    }
}
