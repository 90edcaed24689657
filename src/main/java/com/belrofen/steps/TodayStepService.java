/*
 * A bound service that registers a TodayStepCounter on the step counter sensor and keeps the
 * counter's total in today's row through TodayStepDBHelper. It answers Messenger requests on the
 * main looper. onCreate seeds the counter from today's stored row, so a recreated service
 * continues the day's count. Each counter update updates that row, or inserts it if none exists.
 * Requests for today's steps read the counter's in-memory value, and history requests read the
 * database.
 */
package com.belrofen.steps;

import static com.belrofen.steps.TodayStepConstant.BUNDLE_KEY_HISTORY_DAYS;
import static com.belrofen.steps.TodayStepConstant.BUNDLE_KEY_HISTORY_STEPS;
import static com.belrofen.steps.TodayStepConstant.BUNDLE_KEY_TODAY_STEPS;
import static com.belrofen.steps.TodayStepConstant.DEFAULT_HISTORY_DAYS;
import static com.belrofen.steps.TodayStepConstant.MSG_REQUEST_HISTORY_STEPS;
import static com.belrofen.steps.TodayStepConstant.MSG_REQUEST_TODAY_STEPS;
import static com.belrofen.steps.TodayStepConstant.MSG_RESPONSE_HISTORY_STEPS;
import static com.belrofen.steps.TodayStepConstant.MSG_RESPONSE_TODAY_STEPS;
import static com.belrofen.steps.TodayStepConstant.SAVE_STEPS_DATE_FORMAT_STR;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;

import com.belrofen.steps.model.TodayStepData;
import com.seldafen.util.Logger;

import java.util.ArrayList;
import java.util.List;

/**
 * 计步服务：从计步传感器计今天的步数存入TodayStepDBHelper，通过Messenger回答今天的步数和过去几天的步数
 */
public class TodayStepService extends Service implements OnStepCounterListener {
    private static final String TAG = "TodayStepService";

    private TodayStepDBHelper dbHelper;
    private TodayStepCounter stepCounter;
    private SensorManager sensorManager;

    /**
     * Requests from bound clients arrive here through the binder that onBind hands out and are
     * handled on the main looper.
     */
    private final Messenger messenger = new Messenger(new Handler(Looper.getMainLooper(), new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            return answer(msg);
        }
    }));

    @Override
    public void onCreate() {
        super.onCreate();
        dbHelper = TodayStepDBHelper.getInstance(this);
        List<TodayStepData> today = queryToday();
        // Seeds the counter with today's stored steps, or 0 when today has no row yet; the stored
        // value is cast to int.
        stepCounter = new TodayStepCounter(this, today.isEmpty() ? 0 : (int) today.get(0).getSteps());
        sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        Sensor sensor = sensorManager.getDefaultSensor(Sensor.TYPE_STEP_COUNTER);
        // Without the sensor no listener is registered, so today's count stays at the seeded value
        // and nothing new is written.
        if (sensor == null) {
            Logger.e(TAG, "No step counter sensor!");
        } else {
            sensorManager.registerListener(stepCounter, sensor, SensorManager.SENSOR_DELAY_NORMAL);
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // START_STICKY asks the system to recreate the service after it is killed, and onCreate
        // then seeds the count again from the database.
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return messenger.getBinder();
    }

    /**
     * Builds a reply for the two known request codes and sends it to msg.replyTo. Returning false
     * for any other code leaves the message unanswered.
     */
    private boolean answer(Message msg) {
        Message reply;
        switch (msg.what) {
            case MSG_REQUEST_TODAY_STEPS:
                reply = Message.obtain(null, MSG_RESPONSE_TODAY_STEPS);
                reply.getData().putInt(BUNDLE_KEY_TODAY_STEPS, stepCounter.getTodaySteps());
                break;
            case MSG_REQUEST_HISTORY_STEPS:
                // The number of past days comes from the request's data bundle, and
                // DEFAULT_HISTORY_DAYS is used when the key is absent.
                int days = msg.getData().getInt(BUNDLE_KEY_HISTORY_DAYS, DEFAULT_HISTORY_DAYS);
                reply = Message.obtain(null, MSG_RESPONSE_HISTORY_STEPS);
                reply.getData().putParcelableArrayList(BUNDLE_KEY_HISTORY_STEPS,
                        new ArrayList<>(dbHelper.queryLastDaysSteps(days)));
                break;
            default:
                return false;
        }
        try {
            // The sender must set replyTo on the request, because the reply goes only there.
            msg.replyTo.send(reply);
        } catch (RemoteException e) {
            // A failed send is only logged; the request still counts as handled.
            Logger.e(TAG, "reply failed: " + e.getMessage());
        }
        return true;
    }

    private List<TodayStepData> queryToday() {
        return dbHelper.getQueryByWhere(TodayStepData.class, TodayStepDBHelper.COLUMN_DATE_YMD,
                TodayStepDateUtils.getCurrentDate(SAVE_STEPS_DATE_FORMAT_STR));
    }

    @Override
    public void onChangeStepCounter(int currentSteps) {
        // If several rows match today's date, only the first one is updated.
        List<TodayStepData> today = queryToday();
        if (today.isEmpty()) {
            TodayStepData data = new TodayStepData();
            data.setDateYmd(TodayStepDateUtils.getCurrentDate(SAVE_STEPS_DATE_FORMAT_STR));
            // dateMs records the time of the day's first write, and updates do not change it.
            data.setDateMs(System.currentTimeMillis());
            data.setSteps(currentSteps);
            dbHelper.insert(data);
        } else {
            TodayStepData data = today.get(0);
            data.setSteps(currentSteps);
            dbHelper.update(data);
        }
    }

    @Override
    public void onStepCounterClean() {
        // The counter has already zeroed itself. The next onChangeStepCounter finds no row for the
        // new date and inserts one.
        Logger.i(TAG, "A new day, today's steps start from 0.");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops sensor events from reaching the counter once the service is gone.
        sensorManager.unregisterListener(stepCounter);
    }
}
