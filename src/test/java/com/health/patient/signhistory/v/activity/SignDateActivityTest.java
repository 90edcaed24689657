/*
 * Opens SignDateActivity with no intent. It checks that the screen asks signOnHistoryList for the
 * current month, titles itself with that year and month, and selects the served days in its
 * calendar. Pressing front_month must ask for the previous month. The expected month is worked out
 * by moving the Calendar back one month, so the check also holds across a year, e.g. 2024-01 going
 * to 2023-12.
 */
package com.health.patient.signhistory.v.activity;

import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.huabei.ligong.R;
import com.squareup.timessquare.CalendarPickerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import stubs.server.StandInServer;
import stubs.server.TestServer;

import static org.junit.Assert.assertEquals;

/**
 * Sign-in history (job K7): the month's signed days are selected in the calendar, and the arrows
 * ask for the month before.
 */
@RunWith(RobolectricTestRunner.class)
public class SignDateActivityTest {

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
    public void showsSignedDaysOfTheMonthAndGoesBack() throws Exception {
        Calendar calendar = Calendar.getInstance();
        String month = new SimpleDateFormat("yyyy-MM", Locale.getDefault()).format(calendar.getTime());
        // Days 01 and 02 exist in every month, so the two selected dates hold whatever month the
        // test runs in.
        server.replyData("signOnHistoryList", "{\"history_list\":[\"" + month + "-01\",\"" + month + "-02\"]}");
        SignDateActivity activity = Robolectric.buildActivity(SignDateActivity.class).setup().get();
        TestServer.settle(server);

        // The time parameter is the month in yyyy-MM form, the same string built above.
        assertEquals(month, JSONObject.parseObject(server.last("signOnHistoryList").params).getString("time"));
        String[] parts = month.split("-");
        // The title joins the year, 年, the month number and 月, so 2024-03 gives 2024年03月.
        assertEquals(parts[0] + "年" + parts[1] + "月", ((TextView) activity.findViewById(R.id.sign_title)).getText().toString());
        assertEquals(2, ((CalendarPickerView) activity.findViewById(R.id.sign)).getSelectedDates().size());

        // An empty list is primed so the earlier month loads with no days; only the request's
        // month is checked.
        server.replyData("signOnHistoryList", "{\"history_list\":[]}");
        activity.findViewById(R.id.front_month).performClick();
        TestServer.settle(server);
        calendar.add(Calendar.MONTH, -1);
        assertEquals(new SimpleDateFormat("yyyy-MM", Locale.getDefault()).format(calendar.getTime()),
                JSONObject.parseObject(server.last("signOnHistoryList").params).getString("time"));
    }
}
