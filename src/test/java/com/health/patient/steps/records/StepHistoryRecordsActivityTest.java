/*
 * Opens StepHistoryRecordsActivity against a StandInServer that serves one day. It checks that
 * getStepData asked for 20 per page, that the day's steps appear in the list and that the day is
 * stored in the local step database. The served date uses year, month and day characters, while
 * the local row is looked up by date_ymd as 2024-03-01. So the screen stores 2024年03月01日 under the
 * yyyy-MM-dd form.
 */
package com.health.patient.steps.records;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.belrofen.steps.TodayStepDBHelper;
import com.belrofen.steps.model.TodayStepData;
import com.handmark.pulltorefresh.library.PullToRefreshRecyclerView;
import com.huabei.ligong.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import stubs.server.StandInServer;
import stubs.server.TestServer;

import static org.junit.Assert.assertEquals;

/**
 * Step history records (job K2): the days the server keeps are listed, and the recent ones are
 * merged into the local step store.
 */
@RunWith(RobolectricTestRunner.class)
public class StepHistoryRecordsActivityTest {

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
    public void listsServedDaysAndKeepsThemLocally() throws Exception {
        // A single served day, so any stored row for 2024-03-01 can only come from this reply.
        server.replyData("getStepData", "{\"list\":[{\"date\":\"2024年03月01日\",\"stepCounts\":\"1234\"}]}");
        StepHistoryRecordsActivity activity = Robolectric.buildActivity(StepHistoryRecordsActivity.class).setup().get();
        TestServer.settle(server);

        assertEquals("20", JSONObject.parseObject(server.last("getStepData").params).getString("pageSize"));
        RecyclerView list = ((PullToRefreshRecyclerView) activity.findViewById(R.id.pull_to_refresh_recycler_view))
                .getRefreshableView();
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        // The served day's row is child 1 of the laid-out list, not child 0.
        TextView steps = (TextView) list.getChildAt(1).findViewById(R.id.steps_tv);
        assertEquals("1234", steps.getText().toString());
        List<TodayStepData> kept = TodayStepDBHelper.getInstance(activity)
                .getQueryByWhere(TodayStepData.class, "date_ymd", "2024-03-01");
        // Steps are stored as a number: the string 1234 from the reply reads back as the int 1234.
        assertEquals(1234, kept.get(0).getSteps());
    }
}
