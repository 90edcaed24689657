/*
 * Converts readings of the step counter sensor, which is a running total, into the day's step
 * count. It adds the difference between consecutive readings and resets to zero when the formatted
 * date changes. Each new total is pushed to the listener, and a date change is reported before
 * that total.
 */
package com.belrofen.steps;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.text.TextUtils;

import com.seldafen.util.Logger;

/**
 * 计步器：把计步传感器（开机以来的累计步数）换算成今天的步数
 */
class TodayStepCounter implements SensorEventListener {
    private static final String TAG = "TodayStepCounter";

    private final OnStepCounterListener listener;
    /**
     * The day that todaySteps belongs to, in SAVE_STEPS_DATE_FORMAT_STR form; it is compared with
     * the current date on every reading.
     */
    private String date;
    private int todaySteps;
    // 上一次传感器的累计值，-1表示还没有读数
    private int lastSensorSteps = -1;

    /**
     * todaySteps seeds the count, so later readings add to it instead of starting from zero.
     */
    TodayStepCounter(OnStepCounterListener listener, int todaySteps) {
        this.listener = listener;
        this.todaySteps = todaySteps;
        this.date = TodayStepDateUtils.getCurrentDate(TodayStepConstant.SAVE_STEPS_DATE_FORMAT_STR);
    }

    int getTodaySteps() {
        return todaySteps;
    }

    /**
     * The first reading only sets the base; later ones add the steps since the one before. A
     * reading below the last one means the device restarted and counts from 0 again.
     */
    @Override
    public void onSensorChanged(SensorEvent event) {
        if (event.sensor.getType() != Sensor.TYPE_STEP_COUNTER) {
            return;
        }
        // The sensor reports a float; the cast drops any fraction.
        int sensorSteps = (int) event.values[0];
        String currentDate = TodayStepDateUtils.getCurrentDate(TodayStepConstant.SAVE_STEPS_DATE_FORMAT_STR);
        // The date check runs before the difference is added, so the steps between the last
        // reading of one day and the first reading of the next go to the new day.
        if (!TextUtils.equals(date, currentDate)) {
            date = currentDate;
            todaySteps = 0;
            listener.onStepCounterClean();
        }
        if (lastSensorSteps >= 0) {
            // Example: with a last reading of 1000, a reading of 1040 adds 40; a later reading of
            // 25, which is below 1000, adds all 25.
            todaySteps += sensorSteps >= lastSensorSteps ? sensorSteps - lastSensorSteps : sensorSteps;
        }
        lastSensorSteps = sensorSteps;
        Logger.d(TAG, "today steps: " + todaySteps);
        listener.onChangeStepCounter(todaySteps);
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
