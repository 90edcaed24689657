package com.evtario.appbase.bj114register.list;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.evtario.appbase.R;
import com.evtario.appbase.view.PageNullOrErrorView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.server.StandInServer;
import stubs.server.TestServer;

import static org.junit.Assert.assertEquals;

/**
 * The 114 appointment records screen (built on AppBaseActivity): loading view while the list is
 * asked for, then the rows, or the page status view when the request fails.
 */
@RunWith(RobolectricTestRunner.class)
public class AppointmentRecordActivityTest {

    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Opens the screen and waits for the reply. The loading view exists only once it was shown;
     * after the reply it is hidden again.
     */
    private AppointmentRecordActivity open() throws InterruptedException {
        // setup() takes the activity through its lifecycle to resumed, and the list request is
        // sent along the way.
        AppointmentRecordActivity activity = Robolectric.buildActivity(AppointmentRecordActivity.class).setup().get();
        TestServer.settle(server);
        // The loading view is found by an id from the com.seldafen R class.
        assertEquals(View.GONE, activity.findViewById(com.seldafen.R.id.loading_rl).getVisibility());
        return activity;
    }

    @Test
    public void showsRecordsFromServer() throws Exception {
        // One record with an order time and a single key/value pair.
        server.replyData("BJRegisterList", "{\"pageNo\":1,\"pageSize\":20,\"registerList\":[{\"orderId\":\"A1\","
                + "\"orderTime\":\"2017-05-02 09:00\",\"list\":[{\"key\":\"就诊人\",\"value\":\"张三\"}]}]}");

        AppointmentRecordActivity activity = open();

        assertEquals(View.GONE, activity.findViewById(R.id.page_status_view).getVisibility());
        RecyclerView list = ((PullToRefreshRecycleListView) activity.findViewById(R.id.pull_to_refresh_material_list_view)).recyclerView;
        // The list is measured and laid out by hand so that findViewByPosition(0) has a row to
        // return.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        View row = list.getLayoutManager().findViewByPosition(0);
        assertEquals("2017-05-02 09:00", ((TextView) row.findViewById(R.id.time)).getText().toString());
        // Keys and values sit in two parallel LinearLayouts, so the first child of each forms the
        // first pair.
        assertEquals("就诊人", ((TextView) ((LinearLayout) row.findViewById(R.id.keys)).getChildAt(0)).getText().toString());
        assertEquals("张三", ((TextView) ((LinearLayout) row.findViewById(R.id.values)).getChildAt(0)).getText().toString());
        JSONObject params = JSONObject.parseObject(server.last("BJRegisterList").params);
        // The first load asks for page 1 with 20 rows per page.
        assertEquals(1, params.getIntValue("pageNo"));
        assertEquals(20, params.getIntValue("pageSize"));
    }

    @Test
    public void failedRequestShowsStatusView() throws Exception {
        // Even with a server message, the prompt shown is the empty-list text.
        server.replyError("BJRegisterList", 3, "服务异常", "0");
        assertStatusViewShown(open());

        // A reply with code 0 and no data also ends on the status view; the second open builds a
        // new activity against the same server.
        server.reply("BJRegisterList", "{\"code\":0,\"codeDesc\":\"\",\"style\":\"0\"}");
        assertStatusViewShown(open());
    }

    private static void assertStatusViewShown(AppointmentRecordActivity activity) {
        PageNullOrErrorView status = (PageNullOrErrorView) activity.findViewById(R.id.page_status_view);
        assertEquals(View.VISIBLE, status.getVisibility());
        assertEquals("暂无挂号记录", ((TextView) status.findViewById(R.id.page_status_prompt)).getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.pull_to_refresh_material_list_view).getVisibility());
    }
}
