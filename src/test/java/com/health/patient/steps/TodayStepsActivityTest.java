/*
 * Exercises the step path from sensor to screen to upload. Readings from a step-counter sensor
 * added to Robolectric's SensorManager are turned into today's count by TodayStepService, whose
 * binder is handed to the screen's bindService. The screen shows today's steps and a chart of the
 * stored days. The test then runs the SaveStepRecordsService the screen started and checks what it
 * sent. The restart test checks that a counter drop after a reboot adds to the day's total instead
 * of resetting it.
 */
package com.health.patient.steps;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.belrofen.steps.SaveStepRecordsService;
import com.belrofen.steps.TodayStepConstant;
import com.belrofen.steps.TodayStepDBHelper;
import com.belrofen.steps.TodayStepDateUtils;
import com.belrofen.steps.TodayStepService;
import com.belrofen.steps.model.TodayStepData;
import com.health.im.AppSharedPreferencesHelper;
import com.health.patient.steps.records.StepHistoryRecordsActivity;
import com.health.patient.tabsummary.HomeItem;
import com.huabei.ligong.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

import lecho.lib.hellocharts.model.PointValue;
import lecho.lib.hellocharts.view.LineChartView;
import stubs.server.StandInServer;
import stubs.server.TestServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Today's steps (job K2), from its home item: the step service counts the step-counter sensor's
 * readings into the step database, the screen shows today's steps and the recent days in its
 * chart, and the last days go to the server.
 */
@RunWith(RobolectricTestRunner.class)
public class TodayStepsActivityTest {

    private StandInServer server;
    private Application app;
    /**
     * sensorReads sends events for this sensor to every listener registered with this manager.
     */
    private SensorManager sensorManager;
    private Sensor stepSensor;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
        AppSharedPreferencesHelper.setCurrentUid("u-1");
        AppSharedPreferencesHelper.setCurrentUserToken("tok-1");
        // The step database is a singleton: open it in this test's own files.
        ReflectionHelpers.setStaticField(TodayStepDBHelper.class, "dbHelper", null);
        app = RuntimeEnvironment.getApplication();
        sensorManager = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
        // Robolectric's SensorManager offers no step counter until this sensor is added to it.
        stepSensor = ShadowSensor.newInstance(Sensor.TYPE_STEP_COUNTER);
        shadowOf(sensorManager).addSensor(stepSensor);
        // The step service the screen binds: Robolectric hands its binder to bindService.
        TodayStepService service = Robolectric.buildService(TodayStepService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, TodayStepService.class), service.onBind(null));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** The step counter sensor reports the steps counted since the device started. */
    private void sensorReads(int stepsSinceBoot) {
        // One value per event, as a step counter reports it, timestamped with the current
        // nanoTime.
        shadowOf(sensorManager).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(stepSensor).setValues(new float[]{stepsSinceBoot})
                .setTimestamp(System.nanoTime()).build());
    }

    /**
     * Checks that the intent targets the screen, builds the screen, and runs the main looper's
     * pending tasks so work posted during setup has run before the steps text is read.
     */
    private static TodayStepsActivity open(Intent intent) {
        assertEquals(TodayStepsActivity.class.getName(), intent.getComponent().getClassName());
        TodayStepsActivity activity = Robolectric.buildActivity(TodayStepsActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void homeItemShowsTodayAndRecentDaysAndUploadsThem() throws Exception {
        TodayStepData yesterday = new TodayStepData();
        // Yesterday's row uses the same date format constant the step code uses, giving the chart
        // a second day.
        yesterday.setDateYmd(TodayStepDateUtils.getPastDate(1, TodayStepConstant.SAVE_STEPS_DATE_FORMAT_STR));
        yesterday.setSteps(3000);
        TodayStepDBHelper.getInstance(app).insert(yesterday);
        // The first reading, 10000, is the baseline, and 10450 adds 450, the count expected on
        // screen.
        sensorReads(10000);
        sensorReads(10450);
        server.replyData("patientFirstPage", "{\"first_page\":[{\"first_page_array\":["
                + "{\"funcionid\":\"stepCounterPage\",\"title\":\"今日步数\",\"needLogin\":true}]}]}");
        server.replyData("saveStepData", "{}");

        TodayStepsActivity activity = HomeItem.open(server, "今日步数", TodayStepsActivity.class);

        assertEquals("450步", TestServer.text(activity.getWindow().getDecorView(), R.id.today_steps_tv));
        LineChartView chart = (LineChartView) activity.findViewById(R.id.lineChatView);
        List<PointValue> days = chart.getLineChartData().getLines().get(0).getValues();
        // Two points, oldest first: yesterday's 3000, then today's 450, with today as MM-dd on the
        // second x label.
        assertEquals(2, days.size());
        assertEquals(3000f, days.get(0).getY(), 0);
        assertEquals(450f, days.get(1).getY(), 0);
        assertEquals(TodayStepDateUtils.getCurrentDate("MM-dd"),
                new String(chart.getLineChartData().getAxisXBottom().getValues().get(1).getLabelAsChars()));

        // The screen starts SaveStepRecordsService for the upload, but Robolectric only records
        // started services. The last intent for it is kept and run by hand; if none was started,
        // upload stays null.
        Intent upload = null;
        for (Intent started : shadowOf(app).getAllStartedServices()) {
            if (SaveStepRecordsService.class.getName().equals(started.getComponent().getClassName())) {
                upload = started;
            }
        }
        Robolectric.buildService(SaveStepRecordsService.class, upload).create().startCommand(0, 1);
        TestServer.settle(server);
        assertEquals("tok-1", server.last("saveStepData").token);
        // stepData lists newest first: today's 450, then yesterday's 3000, both as strings.
        JSONArray sent = JSONObject.parseObject(server.last("saveStepData").params).getJSONArray("stepData");
        assertEquals("450", sent.getJSONObject(0).getString("stepCounts"));
        assertEquals("3000", sent.getJSONObject(1).getString("stepCounts"));

        activity.findViewById(R.id.step_history_records_tv).performClick();
        assertEquals(StepHistoryRecordsActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void afterTheDeviceRestartsTheSensorCountsOnFromZero() throws Exception {
        // Trace: 10000 is the baseline and 10300 makes 300. The drop to 40 marks a restart, after
        // which the counter's own value counts from zero. So the last reading, 100, brings the day
        // to 300 + 100 = 400.
        sensorReads(10000);
        sensorReads(10300);
        sensorReads(40);
        sensorReads(100);

        // Opened through TodayStepsActivity.start instead of the home item; open checks the
        // started intent's target.
        TodayStepsActivity.start(app);
        TodayStepsActivity activity = open(shadowOf(app).getNextStartedActivity());

        assertEquals("400步", TestServer.text(activity.getWindow().getDecorView(), R.id.today_steps_tv));
    }
}
