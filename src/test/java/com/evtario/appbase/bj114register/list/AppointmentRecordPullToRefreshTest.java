/*
 * Robolectric test of pull-to-refresh on the appointment records list. After the first page shows
 * one hospital, the server reply is changed and a synthetic 400 px drag is sent to the pull view
 * while an OnPullDownListener records the scroll values. The test then polls until a second
 * request arrives and checks that it again asks for page 1, that the list holds only the new row,
 * and that the last reported scroll is 0.
 */
package com.evtario.appbase.bj114register.list;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evtario.appbase.R;
import com.handmark.pulltorefresh.library.OnPullDownListener;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import stubs.server.StandInServer;
import stubs.server.TestServer;

/**
 * The 114 appointment records list: pulling it down reloads the first page, and the pull distance
 * reaches the list's OnPullDownListener (the home screen fades its top bar with it).
 */
@RunWith(RobolectricTestRunner.class)
public class AppointmentRecordPullToRefreshTest {

    /**
     * Started inside the test itself; tearDown stops it.
     */
    private StandInServer server;

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * A one-record page whose first value is the given hospital name.
     */
    private static String page(String hospital) {
        return "{\"pageNo\":1,\"pageSize\":20,\"registerList\":[{\"orderId\":\"o1\",\"orderTime\":\"2017-05-02 09:00\","
                + "\"list\":[{\"key\":\"医院\",\"value\":\"" + hospital + "\"}]}]}";
    }

    /** Drags the view down from its top by 400 px in small steps, then lets go. */
    private static void pullDown(View view) {
        // All events share the down time t, and each move's event time is t plus its y.
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 20, 0));
        // Forty moves from y 30 to 420 in steps of 10, so the finger travels 400 px from its start
        // at y 20.
        for (int y = 30; y <= 420; y += 10) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + y, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 500, MotionEvent.ACTION_UP, 100, 420, 0));
    }

    private static String firstValue(RecyclerView list) {
        // Child 0 is the top attached row.
        View row = list.getChildAt(0);
        return ((TextView) ((ViewGroup) row.findViewById(R.id.values)).getChildAt(0)).getText().toString();
    }

    @Test
    public void pullingDownAsksForPageOneAgainAndShowsIt() throws Exception {
        server = TestServer.start();
        server.replyData("BJRegisterList", page("第一医院"));
        AppointmentRecordActivity activity = Robolectric.buildActivity(AppointmentRecordActivity.class).setup().get();
        TestServer.settle(server);
        PullToRefreshRecycleListView pull = activity.findViewById(R.id.pull_to_refresh_material_list_view);
        assertEquals("第一医院", firstValue(pull.recyclerView));

        server.replyData("BJRegisterList", page("第二医院"));
        // Index 0 keeps the largest scrollY reported and index 1 the latest; -1 shows whether the
        // listener was called at all.
        final int[] pulled = {0, -1};
        pull.setOnPullDownListener(new OnPullDownListener() {
            @Override
            public void onPullDown(int scrollY) {
                pulled[0] = Math.max(pulled[0], scrollY);
                pulled[1] = scrollY;
            }
        });
        pullDown(pull);
        // the header follows the finger at half its distance
        assertEquals(200, pulled[0]);
        // Polls for up to 10 s. Each pass advances the main looper by 20 ms and sleeps 20 ms of
        // real time, so both the refresh's delayed work and the server reply can make progress
        // until the second request arrives.
        final long end = System.currentTimeMillis() + 10000;
        while (server.requests("BJRegisterList").size() < 2 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
        // Waits for the reply to the refresh request to be delivered.
        TestServer.settle(server);

        assertEquals(2, server.requests("BJRegisterList").size());
        assertEquals(1, com.alibaba.fastjson.JSON.parseObject(server.last("BJRegisterList").params).getIntValue("pageNo"));
        // One item, not two: the refresh replaced the first page and did not append to it.
        assertEquals(1, pull.recyclerView.getAdapter().getItemCount());
        assertEquals("第二医院", firstValue(pull.recyclerView));
        // refresh done: the header is back
        assertEquals(0, pulled[1]);
    }
}
