/*
 * Checks the appointment list and its two detail screens against canned replies. setUp stores a
 * uid and token and serves a two-item list: R1 is a type 0 registration with a cost, and A2 is a
 * type 1 appointment. The first test taps R1's row and follows the started intent into the
 * registration detail, checking the ids sent and the first detail row. The second test opens A2's
 * schedule detail and confirms the cancel dialog. It then checks that a cancel request, a second
 * detail request and a new list request were sent.
 */
package com.health.patient.appointmentlist;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.health.im.AppSharedPreferencesHelper;
import com.health.patient.appointmentdetail.CurrentAppointmentDetailActivity;
import com.health.patient.appointmentdetail.ScheduleAppointmentDetailActivity;
import com.huabei.ligong.R;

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
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static stubs.server.TestServer.text;

/**
 * My appointments: the list, a registration's detail, and cancelling an appointment.
 */
@RunWith(RobolectricTestRunner.class)
public class AppointmentListActivityTest {
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
        AppSharedPreferencesHelper.setCurrentUid("u-1");
        AppSharedPreferencesHelper.setCurrentUserToken("tok-1");
        // Registered before each test, so every list screen opened afterwards receives both items.
        server.replyData("hospitalRegisterAppointmentArray", "{\"array\":["
                + "{\"id\":\"R1\",\"type\":0,\"status\":\"2\",\"title\":\"内科 王医生\",\"subTitle\":\"当日挂号\","
                + "\"listData\":[{\"key\":\"就诊人\",\"value\":\"张三\"}],\"cost\":\"10元\"},"
                + "{\"id\":\"A2\",\"type\":1,\"status\":\"2\",\"title\":\"外科 李医生\",\"listData\":[]}]}");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Measuring with zero specs and laying out at 1000 by 2000 makes the RecyclerView create its
     * rows, so findViewByPosition can return the row at index; before layout there is no row to
     * return.
     */
    private static View detailRow(View root, int index) {
        RecyclerView list = (RecyclerView) root.findViewById(R.id.recycler_view);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        return list.getLayoutManager().findViewByPosition(index);
    }

    @Test
    public void listsAppointmentsAndOpensRegistrationDetail() throws Exception {
        server.replyData("myRegistrationDetailV2", "{\"optStatus\":0,\"registrationInfo\":[{\"key\":\"科室\",\"value\":\"内科\"}]}");

        AppointmentListActivity activity = Robolectric.buildActivity(AppointmentListActivity.class).setup().get();
        TestServer.settle(server);
        // The list request is sent with status 0.
        assertEquals("0", JSONObject.parseObject(server.last("hospitalRegisterAppointmentArray").params).getString("status"));
        ListView list = ((com.handmark.pulltorefresh.library.PullToRefreshListView)
                activity.findViewById(R.id.appointment_list)).getRefreshableView();
        // Position 1 shows R1, the first served item, so one adapter row comes before the served
        // items.
        View row = list.getAdapter().getView(1, null, list);
        assertEquals("内科 王医生", text(row, R.id.title));
        assertEquals("10元", text(row, R.id.cost));

        // The click passes position 1 and id 0, and the started intent names the
        // current-appointment detail for this type 0 item.
        list.performItemClick(row, 1, 0);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(CurrentAppointmentDetailActivity.class.getName(), intent.getComponent().getClassName());
        CurrentAppointmentDetailActivity detail = Robolectric.buildActivity(CurrentAppointmentDetailActivity.class, intent).setup().get();
        TestServer.settle(server);

        // The detail request sends R1's id and its type, both read as strings.
        JSONObject params = JSONObject.parseObject(server.last("myRegistrationDetailV2").params);
        assertEquals("R1", params.getString("registrationId"));
        assertEquals("0", params.getString("type"));
        // Row 0 of the detail list shows the first key and value pair of registrationInfo.
        View detailRow = detailRow(detail.getWindow().getDecorView(), 0);
        assertEquals("科室", text(detailRow, R.id.left_tv));
        assertEquals("内科", text(detailRow, R.id.right_tv));
    }

    @Test
    public void cancelSendsCancelAndRefreshes() throws Exception {
        // With this detail reply the cancel button is expected to be visible, and the confirmation
        // dialog to show cancelTips.
        server.replyData("hospitalRegisterAppointmentDetailV2", "{\"optStatus\":2,\"cancelTips\":\"确定取消？\","
                + "\"registrationInfo\":[{\"key\":\"科室\",\"value\":\"外科\"}]}");
        server.replyData("registerAppointmentCancel", "{}");
        // The list screen is opened first so that a list exists for the cancel to refresh.
        Robolectric.buildActivity(AppointmentListActivity.class).setup();
        TestServer.settle(server);

        // The detail is opened directly with the appointment_id extra A2 rather than through a
        // tapped row.
        ScheduleAppointmentDetailActivity detail = Robolectric.buildActivity(ScheduleAppointmentDetailActivity.class,
                new Intent().putExtra("appointment_id", "A2")).setup().get();
        TestServer.settle(server);
        View cancel = detail.findViewById(R.id.cancel_appointment_btn);
        assertEquals(View.VISIBLE, cancel.getVisibility());
        cancel.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The dialog's views are looked up through the com.seldafen R class, not the app's.
        assertEquals("确定取消？", ((TextView) dialog.findViewById(com.seldafen.R.id.tv_msg)).getText().toString());
        // The list request count is taken just before confirming, so the later greater-than check
        // shows that confirming caused at least one new list request.
        int listRequests = server.requests("hospitalRegisterAppointmentArray").size();
        dialog.findViewById(com.seldafen.R.id.btn_right).performClick();
        TestServer.settle(server);

        // appointment_guid carries the id from the intent extra.
        assertEquals("A2", JSONObject.parseObject(server.last("registerAppointmentCancel").params).getString("appointment_guid"));
        // Two detail requests are expected: the one sent on opening and a reload after the cancel.
        assertEquals(2, server.requests("hospitalRegisterAppointmentDetailV2").size());
        assertTrue(server.requests("hospitalRegisterAppointmentArray").size() > listRequests);
    }
}
