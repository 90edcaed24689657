package com.health.patient.videodiagnosis.search;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.handmark.pulltorefresh.library.PullToRefreshRecyclerView;
import com.health.im.AppSharedPreferencesHelper;
import com.health.patient.videodiagnosis.appointment.VDAppointmentActivity;
import com.huabei.ligong.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.server.StandInServer;
import stubs.server.TestServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Searching video-diagnosis doctors (job H2): the typed word is sent, the doctors found are listed
 * and a row opens the appointment for that doctor and time.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchVideoDiagnosisDoctorsActivityTest {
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
    public void searchesAndOpensAppointment() throws Exception {
        // The reply is queued before the activity exists, so it is already waiting when typing
        // sends the search.
        server.replyData("searchVideoDiagnosisDoctor", "{\"doctor_array\":[{\"doctor_guid\":\"D1\",\"doctor_name\":\"李医生\","
                + "\"department_name\":\"内科\",\"price\":\"50元\",\"appointTime\":\"2024-05-01\",\"skill\":\"高血压\"}]}");
        SearchVideoDiagnosisDoctorsActivity activity = Robolectric.buildActivity(SearchVideoDiagnosisDoctorsActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.search_edit_text)).setText("李");
        TestServer.settle(server);
        // The request body is JSON, and its keyWord field carries the typed text unchanged.
        assertEquals("李", JSONObject.parseObject(server.last("searchVideoDiagnosisDoctor").params).getString("keyWord"));
        RecyclerView list = ((PullToRefreshRecyclerView) activity.findViewById(R.id.pull_to_refresh_recycler_view)).getRefreshableView();
        // The RecyclerView is measured and laid out by hand at 1080 by 2000. Without a layout pass
        // it creates no child views, and getChildAt(0) would find no row.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 2000);
        View row = list.getChildAt(0);
        assertEquals("李医生", ((TextView) row.findViewById(R.id.name)).getText().toString());
        // The skill line puts a fixed label before the served skill, so 高血压 is shown as 擅长：高血压.
        assertEquals("擅长：高血压", ((TextView) row.findViewById(R.id.skill)).getText().toString());

        row.performClick();
        // The click is read back as the next intent recorded on the activity's shadow; no second
        // screen is actually built.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(VDAppointmentActivity.class.getName(), intent.getComponent().getClassName());
        // The started intent carries the row's doctor_guid from the reply, D1, as an extra.
        assertEquals("D1", intent.getStringExtra("doctor_guid"));
    }
}
