package com.health.patient.videodiagnosis.waitingroom;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.handmark.pulltorefresh.library.PullToRefreshMaterialListView;
import com.health.im.AppSharedPreferencesHelper;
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
import static stubs.server.TestServer.text;

/**
 * Video waiting room (job H4): the queue the server serves, one card a booking with the line its
 * type calls for, and "call me again" for the order it belongs to.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoDiagnosisWaitingRoomActivityTest {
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
     * Lays the list out at 1080 by 4000 so the RecyclerView creates its rows. It is called again
     * after the list data changes, so the children read afterwards are the new ones.
     */
    private static RecyclerView laidOut(VideoDiagnosisWaitingRoomActivity activity) {
        RecyclerView list = ((PullToRefreshMaterialListView) activity.findViewById(R.id.material_listview)).getRefreshableView();
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list;
    }

    @Test
    public void showsQueueAndCallsAgain() throws Exception {
        // One booking of type 1 with a waiting count and one of type 2 without. The head fields
        // fill the title and the trailing row.
        server.replyData("waitingRoomDetailInfo", "{\"headText\":\"视频候诊\",\"headTips\":\"请保持网络畅通\",\"serviceTele\":\"400-100\","
                + "\"list\":[{\"type\":1,\"orderId\":\"O1\",\"doctorName\":\"李医生\",\"departmentName\":\"内科\","
                + "\"appointTime\":\"今天 09:00\",\"waitingNum\":\"前面还有3人\",\"content\":\"请耐心等待\"},"
                + "{\"type\":2,\"orderId\":\"O2\",\"doctorName\":\"王医生\",\"departmentName\":\"外科\",\"content\":\"再次呼叫我\"}]}");
        VideoDiagnosisWaitingRoomActivity activity = Robolectric.buildActivity(VideoDiagnosisWaitingRoomActivity.class).setup().get();
        TestServer.settle(server);
        // The stored token reaches the request without the screen being told it.
        assertEquals("tok-1", server.last("waitingRoomDetailInfo").token);
        assertEquals("视频候诊", text(activity.getWindow().getDecorView(), R.id.title_text));
        RecyclerView list = laidOut(activity);
        // Two bookings give three rows; the third row, checked below for serviceTele, follows the
        // booking cards.
        assertEquals(3, list.getChildCount());
        View first = list.getChildAt(0);
        assertEquals("李医生", text(first, com.health.im.R.id.doctor_name));
        assertEquals("前面还有3人", text(first, R.id.before_number));
        assertEquals("请耐心等待", text(first, R.id.please_wait));
        // A type 1 card shows its waiting count and hides the call me button.
        assertEquals(View.GONE, first.findViewById(R.id.call_me).getVisibility());
        assertEquals("400-100", text(list.getChildAt(2), R.id.service_phone));

        // The next reply is queued before the tap, so the callMeAgain request finds it.
        server.replyData("callMeAgain", "{\"headText\":\"视频候诊\",\"list\":[{\"type\":3,\"orderId\":\"O2\","
                + "\"doctorName\":\"王医生\",\"content\":\"医生将尽快呼叫您\"}]}");
        View second = list.getChildAt(1);
        // The type 2 card has no waitingNum and hides the waiting-count line.
        assertEquals(View.GONE, second.findViewById(R.id.before_number).getVisibility());
        second.findViewById(R.id.call_me).performClick();
        TestServer.settle(server);
        // The request names the tapped card's orderId, O2, and not the first card's O1.
        assertEquals("O2", JSONObject.parseObject(server.last("callMeAgain").params).getString("orderId"));
        // Laid out again because the reply replaced the list and the old children no longer match
        // it.
        list = laidOut(activity);
        // One booking in the new reply gives two rows, the card plus the trailing row.
        assertEquals(2, list.getChildCount());
        assertEquals("医生将尽快呼叫您", text(list.getChildAt(0), R.id.please_wait));
    }
}
