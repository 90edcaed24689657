/*
 * Lists the time slots of one schedule and forwards the chosen slot. onCreate needs the
 * "schedule_info" parcel and finishes at once without it; otherwise it fetches the slots by the
 * schedule's info id. showTimes then rebuilds the rows or shows the empty view. A choice arrives
 * as a DoctorScheduleTimeEvent, and the "isSupportPayment" extra decides which confirm screen
 * opens.
 */
package com.health.patient.doctorschedule;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.evtario.appbase.doctorschedule.DoctorSchedule;
import com.evtario.patientbase.PatientBaseActivity;
import com.evtario.patientbase.bean.DoctorScheduleTime;
import com.evtario.patientbase.doctorscheduletime.DoctorScheduleTimeItemView;
import com.evtario.patientbase.event.DoctorScheduleTimeEvent;
import com.health.im.AppSharedPreferencesHelper;
import com.health.patient.doctorscheduleinfo.DoctorScheduleInfoActivity;
import com.health.patient.doctorscheduleinfo.NewDoctorScheduleInfoActivity;
import com.huabei.ligong.R;
import com.seldafen.http.HttpRequestListener;
import com.seldafen.util.Logger;
import com.seldafen.util.ToastUtil;
import com.seldavio.http.EvtarioHttpRequestUtil;

import java.util.List;

/**
 * Time slots of one schedule (doctorAppointmentTime); picking a slot goes on to the confirm screen
 * with the schedule extras plus "schedule_time_info" and "hour".
 */
public class DoctorSchedulingTimeActivity extends PatientBaseActivity {
    /**
     * Used only for logging.
     */
    private static final String TAG = DoctorSchedulingTimeActivity.class.getSimpleName();

    private DoctorSchedule mScheduleInfo;
    private LinearLayout mTimeList;
    private View mEmptyView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_doctor_scheduling_time);
        decodeSystemTitle(R.string.title_schedule_time, backClickListener);
        mTimeList = (LinearLayout) findViewById(R.id.time_list);
        mEmptyView = findViewById(R.id.empty_view);

        mScheduleInfo = getIntent().getParcelableExtra("schedule_info");
        // Without the schedule there is no id to fetch, so the screen closes; the return keeps the
        // request below from running with a null schedule.
        if (mScheduleInfo == null) {
            Logger.e(TAG, "schedule info is null");
            finish();
            return;
        }
        showLoadingView();
        new EvtarioHttpRequestUtil(this).doGetDoctorSchduleTime(mScheduleInfo.getInfoId(),
                AppSharedPreferencesHelper.getCurrentUserToken(), new HttpRequestListener() {
                    @Override
                    public void onSuccess(String result) {
                        dismissLoadingView();
                        JSONObject data = JSONObject.parseObject(result).getJSONObject("data");
                        // A reply without "data" is shown as the empty view.
                        List<DoctorScheduleTime> times = data == null ? null
                                : JSON.parseArray(data.getString("array"), DoctorScheduleTime.class);
                        showTimes(times);
                    }

                    @Override
                    public boolean onFailure(int code, String msg) {
                        dismissLoadingView();
                        ToastUtil.getInstance(DoctorSchedulingTimeActivity.this).makeText(msg);
                        // After a failure the toast is followed by the empty view, so the screen
                        // is not left blank.
                        showTimes(null);
                        return true;
                    }
                });
    }

    private void showTimes(List<DoctorScheduleTime> times) {
        // Old rows are removed first, so a second call replaces the list rather than appending to
        // it.
        mTimeList.removeAllViews();
        boolean empty = times == null || times.isEmpty();
        mEmptyView.setVisibility(empty ? View.VISIBLE : View.GONE);
        if (!empty) {
            for (DoctorScheduleTime time : times) {
                // Each row gets the schedule's registration date along with its own slot.
                mTimeList.addView(new DoctorScheduleTimeItemView(this, time, mScheduleInfo.getRegDate()));
            }
        }
    }

    @Override
    public void onEventMainThread(Object event) {
        if (event instanceof DoctorScheduleTimeEvent) {
            DoctorScheduleTime time = ((DoctorScheduleTimeEvent) event).mDoctorScheduleTime;
            // getExtras is non-null here because onCreate already required schedule_info. It
            // returns a copy, so the confirm screen gets every incoming extra plus the slot while
            // this activity's intent stays unchanged.
            Bundle bd = getIntent().getExtras();
            bd.putParcelable("schedule_time_info", time);
            // For example, a start of "08:00" and an end of "08:30" become "08:00-08:30".
            bd.putString("hour", time.getStartTime() + "-" + time.getEndTime());
            // A missing flag reads as false, which opens DoctorScheduleInfoActivity.
            boolean supportPayment = bd.getBoolean("isSupportPayment");
            Intent intent = new Intent(this, supportPayment ? NewDoctorScheduleInfoActivity.class
                    : DoctorScheduleInfoActivity.class);
            intent.putExtras(bd);
            startActivity(intent);
        } else {
            // Any other event goes to the base class.
            super.onEventMainThread(event);
        }
    }
}
