package com.health.patient.signhistory.v.activity;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import com.health.im.AppSharedPreferencesHelper;
import com.health.patient.tabsummary.RecyclerSummaryNetHosActivity;
import com.huabei.ligong.R;
import com.squareup.timessquare.CalendarPickerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;
import java.util.Locale;

import stubs.server.StandInServer;
import stubs.server.TestServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Daily sign-in (job K7) from the home item "signon": today's state, signing in with the server's
 * reply, a second sign-in the same day refused, and the sign-in history.
 */
@RunWith(RobolectricTestRunner.class)
public class DailyAttendanceActivityTest {

    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
        AppSharedPreferencesHelper.setCurrentUid("u-1");
        AppSharedPreferencesHelper.setCurrentUserToken("tok-1");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** The home grid that holds the served items. */
    private static GridView homeGrid(RecyclerSummaryNetHosActivity home) {
        RecyclerView cards = find(home.getWindow().getDecorView(), RecyclerView.class);
        for (int i = 0; i < cards.getAdapter().getItemCount(); i++) {
            cards.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            GridView grid = (GridView) cards.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.gridview);
            if (grid != null) {
                return grid;
            }
        }
        throw new AssertionError("no home grid");
    }

    private static <T> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void homeItemSignsInOnceAndOpensTheHistory() throws Exception {
        server.replyData("patientFirstPage", "{\"first_page\":[{\"first_page_array\":["
                + "{\"funcionid\":\"signon\",\"title\":\"签到\",\"needLogin\":true}]}]}");
        server.replyData("signOnInfo", "{\"is_sign\":0}");
        RecyclerSummaryNetHosActivity home = Robolectric.buildActivity(RecyclerSummaryNetHosActivity.class).setup().get();
        TestServer.settle(server);
        homeGrid(home).performItemClick(null, 0, 0);
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(DailyAttendanceActivity.class.getName(), intent.getComponent().getClassName());
        DailyAttendanceActivity activity = Robolectric.buildActivity(DailyAttendanceActivity.class, intent).setup().get();
        TestServer.settle(server);
        View root = activity.getWindow().getDecorView();
        assertEquals("tok-1", server.last("signOnInfo").token);
        assertEquals("今天还未签到", TestServer.text(root, R.id.daily_attendance_state));

        server.reply("signOn", "{\"code\":0,\"codeDesc\":\"签到成功，积分+5\",\"style\":\"0\",\"data\":{}}");
        server.replyData("signOnInfo", "{\"is_sign\":1}");
        activity.findViewById(R.id.daily_attendance_sign).performClick();
        TestServer.settle(server);
        assertEquals("tok-1", server.last("signOn").token);
        assertEquals("签到成功，积分+5", TestServer.text(root, R.id.daily_attendance_result));
        assertEquals("今天已签到", TestServer.text(root, R.id.daily_attendance_state));

        // Signed in today: a second tap is refused without asking the server.
        activity.findViewById(R.id.daily_attendance_sign).performClick();
        TestServer.settle(server);
        assertEquals("今天已签到", ShadowToast.getTextOfLatestToast());
        assertEquals(1, server.requests("signOn").size());

        String month = new SimpleDateFormat("yyyy-MM", Locale.getDefault()).format(new Date());
        server.replyData("signOnHistoryList", "{\"history_list\":[\"" + month + "-01\",\"" + month + "-02\"]}");
        activity.findViewById(R.id.daily_attendance_history).performClick();
        SignDateActivity history = Robolectric.buildActivity(SignDateActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        TestServer.settle(server);
        assertEquals(2, ((CalendarPickerView) history.findViewById(R.id.sign)).getSelectedDates().size());
    }
}
