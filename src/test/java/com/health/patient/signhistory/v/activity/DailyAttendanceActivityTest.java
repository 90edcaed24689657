/*
 * Walks the daily sign-in screen from its home item through signing in, a refused second sign-in
 * and the history screen, against a StandInServer. The shown state comes from signOnInfo, so that
 * reply is primed again as signed before the sign click. The codeDesc of the sign reply is what
 * the result view must show. The history button's intent is then built into SignDateActivity,
 * whose calendar must select the two days served for the current month.
 */
package com.health.patient.signhistory.v.activity;

import android.view.View;

import com.health.im.AppSharedPreferencesHelper;
import com.health.patient.tabsummary.HomeItem;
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
        // The token set here is expected on both the signOnInfo and signOn requests.
        AppSharedPreferencesHelper.setCurrentUserToken("tok-1");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void homeItemSignsInOnceAndOpensTheHistory() throws Exception {
        // A home page with one item whose funcionid is signon; HomeItem.open is given the same
        // title as this item.
        server.replyData("patientFirstPage", "{\"first_page\":[{\"first_page_array\":["
                + "{\"funcionid\":\"signon\",\"title\":\"签到\",\"needLogin\":true}]}]}");
        server.replyData("signOnInfo", "{\"is_sign\":0}");
        DailyAttendanceActivity activity = HomeItem.open(server, "签到", DailyAttendanceActivity.class);
        View root = activity.getWindow().getDecorView();
        assertEquals("tok-1", server.last("signOnInfo").token);
        assertEquals("今天还未签到", TestServer.text(root, R.id.daily_attendance_state));

        // signOn is primed with the whole reply through reply instead of replyData, so its
        // codeDesc text can be set; that text is expected in the result view.
        server.reply("signOn", "{\"code\":0,\"codeDesc\":\"签到成功，积分+5\",\"style\":\"0\",\"data\":{}}");
        // The state after signing comes from a new signOnInfo reply, so it is primed as signed
        // before the click.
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
        // Still one signOn request after the second tap.
        assertEquals(1, server.requests("signOn").size());

        // The history days are built from the current month in the default locale, the same month
        // the history screen asks for when it opens.
        String month = new SimpleDateFormat("yyyy-MM", Locale.getDefault()).format(new Date());
        server.replyData("signOnHistoryList", "{\"history_list\":[\"" + month + "-01\",\"" + month + "-02\"]}");
        activity.findViewById(R.id.daily_attendance_history).performClick();
        SignDateActivity history = Robolectric.buildActivity(SignDateActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        TestServer.settle(server);
        assertEquals(2, ((CalendarPickerView) history.findViewById(R.id.sign)).getSelectedDates().size());
    }
}
