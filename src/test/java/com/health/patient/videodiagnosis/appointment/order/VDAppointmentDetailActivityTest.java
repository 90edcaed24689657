/*
 * Two tests cover the video-diagnosis appointment list and detail. The first serves a one-row list
 * and opens that row's detail by its order id. It then cancels the appointment and checks the
 * redrawn state, the missing button and a second list request. The second opens a finished
 * appointment's detail directly and taps rebook twice. When the server says no numbers remain, the
 * tips are shown and nothing starts; when some remain, the appointment screen opens with the
 * doctor guid. laidOut gives each RecyclerView a fixed 1080 by 4000 layout so its rows can be
 * looked up.
 */
package com.health.patient.videodiagnosis.appointment.order;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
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
import org.robolectric.shadows.ShadowToast;

import stubs.server.StandInServer;
import stubs.server.TestServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;
import static stubs.server.TestServer.text;

/**
 * Video-diagnosis appointments (job H3): the list the server serves, a row's detail, and cancelling
 * it, after which the detail shows the cancelled state and the list reloads.
 */
@RunWith(RobolectricTestRunner.class)
public class VDAppointmentDetailActivityTest {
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

    /**
     * Exact measure and layout bind rows into a 4000-pixel-tall area. It is called again after a
     * reply changes the data so the new rows are read.
     */
    private static RecyclerView laidOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list;
    }

    @Test
    public void listsOpensDetailAndCancels() throws Exception {
        // One row with order O1. The assertion below shows its appointInfo key and value joined by
        // two spaces.
        server.replyData("getVideoDiagAppointList", "{\"title\":\"我的预约\",\"infoList\":[{\"orderId\":\"O1\","
                + "\"statusText\":\"待就诊\",\"status\":1,\"appointTime\":\"5月1日 09:00\","
                + "\"appointInfo\":[{\"key\":\"医生\",\"value\":\"李医生\"}]}]}");
        VDAppointmentListActivity activity = Robolectric.buildActivity(VDAppointmentListActivity.class).setup().get();
        TestServer.settle(server);
        RecyclerView list = laidOut(((PullToRefreshRecyclerView) activity.findViewById(R.id.pull_to_refresh_recycler_view)).getRefreshableView());
        // The reply has one item, so the first child is that row.
        View row = list.getChildAt(0);
        assertEquals("待就诊", text(row, com.health.im.R.id.status_tv));
        assertEquals("医生  李医生", text(row, R.id.appointment_info));
        row.performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(VDAppointmentDetailActivity.class.getName(), intent.getComponent().getClassName());
        // Registered now because the detail is built only after the row tap. With optStatus 2 the
        // detail shows the cancel button checked below.
        server.replyData("videoDiagnosisAppointDetail", "{\"optStatus\":2,\"paymentStatusDes\":\"已支付\","
                + "\"diseaseDescription\":\"咳嗽两周\",\"appointInfo\":{\"patientName\":\"张三\",\"doctorName\":\"李医生\"}}");
        VDAppointmentDetailActivity detail = Robolectric.buildActivity(VDAppointmentDetailActivity.class, intent).setup().get();
        TestServer.settle(server);
        // The order id travels from the list row through the Intent into the detail request as
        // order_id.
        assertEquals("O1", JSONObject.parseObject(server.last("videoDiagnosisAppointDetail").params).getString("order_id"));
        RecyclerView detailList = laidOut((RecyclerView) detail.findViewById(com.health.im.R.id.main_view));
        assertEquals("已支付", text(detailList, com.health.im.R.id.description_tv));
        // The screen prefixes the patient name with a label.
        assertEquals("姓名：张三", text(detailList, R.id.name_tv));
        assertEquals("咳嗽两周", text(detailList, R.id.subtitle_tv));
        TextView cancel = (TextView) detailList.findViewById(com.health.im.R.id.button_text_view);
        assertEquals("取消预约", cancel.getText().toString());

        // The cancel reply carries the new optStatus 0 and payment status that the detail is
        // expected to show afterwards.
        server.replyData("videoDiagnosisCancelAppointOrder", "{\"cancelOrderResult\":\"已取消预约\",\"optStatus\":0,"
                + "\"paymentStatusDes\":\"已取消\",\"appointInfo\":{\"patientName\":\"张三\"}}");
        cancel.performClick();
        TestServer.settle(server);
        assertEquals("O1", JSONObject.parseObject(server.last("videoDiagnosisCancelAppointOrder").params).getString("order_id"));
        assertEquals("已取消预约", ShadowToast.getTextOfLatestToast());
        detailList = laidOut(detailList);
        assertEquals("已取消", text(detailList, com.health.im.R.id.description_tv));
        // In the cancelled state no action button is bound.
        assertNull(detailList.findViewById(com.health.im.R.id.button_text_view));
        // One list request on opening and one more after the cancel.
        assertEquals(2, server.requests("getVideoDiagAppointList").size());
    }

    /**
     * Opens the detail with an order_id extra alone; with optStatus 4 the action reads as
     * rebooking.
     */
    @Test
    public void makesAppointmentAgainOnlyWhileNumbersLast() throws Exception {
        server.replyData("videoDiagnosisAppointDetail", "{\"optStatus\":4,\"paymentStatusDes\":\"已完成\","
                + "\"appointInfo\":{\"doctorGuid\":\"D1\"}}");
        VDAppointmentDetailActivity detail = Robolectric.buildActivity(VDAppointmentDetailActivity.class,
                new Intent().putExtra("order_id", "O2")).setup().get();
        TestServer.settle(server);
        TextView again = (TextView) laidOut((RecyclerView) detail.findViewById(com.health.im.R.id.main_view)).findViewById(R.id.action_tv);
        assertEquals("重新预约", again.getText().toString());

        // First answer: no numbers left, with tips for the toast.
        server.replyData("checkVideoDiagnosisRegNum", "{\"haveRegisterNumber\":false,\"tips\":\"号源已满\"}");
        again.performClick();
        TestServer.settle(server);
        // The doctor guid comes from appointInfo in the detail reply.
        assertEquals("D1", JSONObject.parseObject(server.last("checkVideoDiagnosisRegNum").params).getString("doctorGuid"));
        assertEquals("号源已满", ShadowToast.getTextOfLatestToast());
        // Nothing is started while haveRegisterNumber is false.
        assertNull(shadowOf(detail).getNextStartedActivity());

        // Second answer allows booking; the same view is clicked again.
        server.replyData("checkVideoDiagnosisRegNum", "{\"haveRegisterNumber\":true}");
        again.performClick();
        TestServer.settle(server);
        Intent intent = shadowOf(detail).getNextStartedActivity();
        assertEquals(VDAppointmentActivity.class.getName(), intent.getComponent().getClassName());
        // doctor_guid is the same extra VDAppointmentActivityTest uses to build the appointment
        // screen directly.
        assertEquals("D1", intent.getStringExtra("doctor_guid"));
    }
}
