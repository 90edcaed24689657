/*
 * Shows today's step count and a line chart of recent days, both fetched from the step-counting
 * service over a Messenger. onCreate starts and binds TodayStepService and starts record saving.
 * Once the service is bound, onServiceConnected sends a today request and a history request, each
 * carrying replyMessenger. Replies arrive on a main-looper handler, which writes the count into
 * the text view or passes the history list to showHistorySteps for the chart. onDestroy releases
 * the binding.
 */
package com.health.patient.steps;

import static com.belrofen.steps.TodayStepConstant.BUNDLE_KEY_HISTORY_DAYS;
import static com.belrofen.steps.TodayStepConstant.BUNDLE_KEY_HISTORY_STEPS;
import static com.belrofen.steps.TodayStepConstant.BUNDLE_KEY_TODAY_STEPS;
import static com.belrofen.steps.TodayStepConstant.DEFAULT_HISTORY_DAYS;
import static com.belrofen.steps.TodayStepConstant.MSG_REQUEST_HISTORY_STEPS;
import static com.belrofen.steps.TodayStepConstant.MSG_REQUEST_TODAY_STEPS;
import static com.belrofen.steps.TodayStepConstant.MSG_RESPONSE_HISTORY_STEPS;
import static com.belrofen.steps.TodayStepConstant.MSG_RESPONSE_TODAY_STEPS;
import static com.belrofen.steps.TodayStepConstant.SAVE_STEPS_DATE_FORMAT_STR;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.view.View;
import android.widget.TextView;

import com.belrofen.steps.SaveStepRecordsService;
import com.belrofen.steps.TodayStepDateUtils;
import com.belrofen.steps.TodayStepService;
import com.belrofen.steps.model.TodayStepData;
import com.evtario.patientbase.PatientBaseActivity;
import com.health.patient.steps.records.StepHistoryRecordsActivity;
import com.huabei.ligong.R;
import com.seldafen.util.Logger;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import lecho.lib.hellocharts.model.AxisValue;
import lecho.lib.hellocharts.model.PointValue;

/**
 * 今日步数：向计步服务要今天的步数和最近几天的步数，最近几天画成折线图
 */
public class TodayStepsActivity extends PatientBaseActivity {
    private static final String TAG = TodayStepsActivity.class.getSimpleName();

    private TextView todayStepsTv;
    private StepHistoryChatView stepHistoryChatView;

    /**
     * The handler runs on the main looper, so the replies can touch the views directly; message
     * codes other than the two responses return false and are left unhandled here.
     */
    private final Messenger replyMessenger = new Messenger(new Handler(Looper.getMainLooper(), new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_RESPONSE_TODAY_STEPS:
                    todayStepsTv.setText(getString(R.string.today_steps_count, msg.getData().getInt(BUNDLE_KEY_TODAY_STEPS)));
                    return true;
                case MSG_RESPONSE_HISTORY_STEPS:
                    Bundle data = msg.getData();
                    // The bundle needs the class loader of TodayStepData before the parcelable
                    // list is read, otherwise its items cannot be unmarshalled.
                    data.setClassLoader(TodayStepData.class.getClassLoader());
                    showHistorySteps(data.<TodayStepData>getParcelableArrayList(BUNDLE_KEY_HISTORY_STEPS));
                    return true;
                default:
                    return false;
            }
        }
    }));

    private final ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // The binder is wrapped in a Messenger; the replyTo set on each message is the address
            // a Messenger-based service answers to.
            Messenger serviceMessenger = new Messenger(service);
            Message today = Message.obtain(null, MSG_REQUEST_TODAY_STEPS);
            Message history = Message.obtain(null, MSG_REQUEST_HISTORY_STEPS);
            // Only the history request carries a day count, stored under BUNDLE_KEY_HISTORY_DAYS.
            history.getData().putInt(BUNDLE_KEY_HISTORY_DAYS, DEFAULT_HISTORY_DAYS);
            today.replyTo = replyMessenger;
            history.replyTo = replyMessenger;
            // Both sends share one try block, so if the first send throws, the second is skipped
            // and only a log entry is left.
            try {
                serviceMessenger.send(today);
                serviceMessenger.send(history);
            } catch (RemoteException e) {
                Logger.e(TAG, "request steps failed: " + e.getMessage());
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
        }
    };

    public static void start(Context context) {
        Intent intent = new Intent(context, TodayStepsActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_today_steps);
        decodeSystemTitle(R.string.today_steps_title, backClickListener);
        todayStepsTv = (TextView) findViewById(R.id.today_steps_tv);
        stepHistoryChatView = (StepHistoryChatView) findViewById(R.id.step_history_chat_view);
        findViewById(R.id.step_history_records_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StepHistoryRecordsActivity.start(TodayStepsActivity.this);
            }
        });

        // Starting the service before binding it means unbinding alone does not stop it;
        // BIND_AUTO_CREATE creates the service if it is not running yet.
        Intent intent = new Intent(this, TodayStepService.class);
        startService(intent);
        bindService(intent, connection, BIND_AUTO_CREATE);
        SaveStepRecordsService.startSaveRecords(this, false);
    }

    /**
     * The service lists the newest day first; the chart runs from the oldest day on the left.
     */
    private void showHistorySteps(List<TodayStepData> historySteps) {
        // Worked through: three days received as [day3, day2, day1] become [day1, day2, day3], so
        // day1 is plotted at x=0 and day3 at x=2, and each x label is that day's date reformatted
        // to MM-dd. The copy leaves the list from the message untouched.
        List<TodayStepData> days = new ArrayList<>(historySteps);
        Collections.reverse(days);
        LineChartViewParams params = new LineChartViewParams();
        // Starts at 0, so with no days, or with every count 0, the y-axis maximum is 0.
        long maxSteps = 0;
        for (int i = 0; i < days.size(); i++) {
            TodayStepData day = days.get(i);
            params.getPointValueList().add(new PointValue(i, day.getSteps()));
            params.getXAxisValues().add(new AxisValue(i).setLabel(
                    TodayStepDateUtils.dateFormat(day.getDateYmd(), SAVE_STEPS_DATE_FORMAT_STR, "MM-dd")));
            maxSteps = Math.max(maxSteps, day.getSteps());
        }
        params.setYAxisMaxValue(maxSteps);
        params.setHasLabels(true);
        params.setColor(getResources().getColor(R.color.white));
        params.setPointColor(getResources().getColor(R.color.white));
        stepHistoryChatView.setData(params);
    }

    @Override
    protected void onDestroy() {
        // Matches the bindService in onCreate; the started service is not stopped here.
        unbindService(connection);
        super.onDestroy();
    }
}
