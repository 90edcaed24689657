package com.belrofen.steps;

import android.content.Context;
import android.content.Intent;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.belrofen.steps.model.TodayStepData;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.server.StandInServer;
import stubs.server.TestServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Step records upload (job K2): today's saved steps go to the server with the six days before,
 * and once uploaded today a plain start sends nothing again.
 */
@RunWith(RobolectricTestRunner.class)
public class SaveStepRecordsServiceTest {

    /**
     * A new server for each test: started in setUp and stopped in tearDown.
     */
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
     * Robolectric records the started service intent without running it, so the test takes that
     * intent and drives create and startCommand itself.
     */
    private void start(boolean force) {
        Context context = RuntimeEnvironment.getApplication();
        SaveStepRecordsService.startSaveRecords(context, force);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        Robolectric.buildService(SaveStepRecordsService.class, intent).create().startCommand(0, 1);
    }

    @Test
    public void uploadsSevenDaysOnceADay() throws Exception {
        TodayStepData today = new TodayStepData();
        // The stored date uses SAVE_STEPS_DATE_FORMAT_STR, while the request's date is checked in
        // SAVE_STEPS_DATE_FORMAT_STR2.
        today.setDateYmd(TodayStepDateUtils.getCurrentDate(TodayStepConstant.SAVE_STEPS_DATE_FORMAT_STR));
        today.setDateMs(System.currentTimeMillis());
        today.setSteps(1200);
        TodayStepDBHelper.getInstance(RuntimeEnvironment.getApplication()).insert(today);
        TodayStepData fiveDaysAgo = new TodayStepData();
        fiveDaysAgo.setDateYmd(TodayStepDateUtils.getPastDate(5, TodayStepConstant.SAVE_STEPS_DATE_FORMAT_STR));
        fiveDaysAgo.setDateMs(System.currentTimeMillis());
        fiveDaysAgo.setSteps(105);
        TodayStepDBHelper.getInstance(RuntimeEnvironment.getApplication()).insert(fiveDaysAgo);
        // An empty data object is enough for the upload to count as successful.
        server.replyData("saveStepData", "{}");

        start(false);
        // Waits until the asynchronous request has been answered.
        TestServer.settle(server);

        JSONArray sent = JSONObject.parseObject(server.last("saveStepData").params).getJSONArray("stepData");
        // Seven entries even though only two days are stored. Index 0 is today and index 5 is five
        // days ago, so the entries run backwards from today, and the counts are sent as strings.
        assertEquals(7, sent.size());
        assertEquals(TodayStepDateUtils.getPastDate(0, TodayStepConstant.SAVE_STEPS_DATE_FORMAT_STR2),
                sent.getJSONObject(0).getString("date"));
        assertEquals("1200", sent.getJSONObject(0).getString("stepCounts"));
        assertEquals(TodayStepDateUtils.getPastDate(5, TodayStepConstant.SAVE_STEPS_DATE_FORMAT_STR2),
                sent.getJSONObject(5).getString("date"));
        assertEquals("105", sent.getJSONObject(5).getString("stepCounts"));

        // A second start on the same day without force must leave the request count at 1.
        start(false);
        TestServer.settle(server);
        assertEquals(1, server.requests("saveStepData").size());
    }
}
