/*
 * Shows the doctors and schedules the server returns for the symptom guide's department ids. It
 * opens the schedule info screen when a row event arrives. onCreate sets up the list, shows
 * loading and sends one request. Success and failure both end by giving showResult a non-null
 * list, so the empty view and the adapter are updated either way. Row events come in as
 * DoctorAndScheduleEvent through onEventMainThread, not through a list click listener, and any
 * other event goes to the base class.
 */
package com.health.patient.guide;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.evtario.appbase.doctorschedule.DoctorSchedule;
import com.evtario.patientbase.PatientBaseActivity;
import com.health.im.AppSharedPreferencesHelper;
import com.health.patient.doctorschedule.DoctorSchedulingFragment;
import com.health.patient.doctorscheduleinfo.DoctorScheduleInfoActivity;
import com.health.patient.util.PatientHelper;
import com.huabei.ligong.R;
import com.seldafen.http.HttpRequestListener;
import com.seldafen.util.ToastUtil;
import com.seldavio.http.EvtarioHttpRequestUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Result of the symptom guide (implicit action taogu.intent.IntelligentGuideResultActivity):
 * the doctors and schedules of the suggested departments ("deptIds"); a schedule books as the
 * doctor's schedule screen does.
 */
public class IntelligentGuideResultActivity extends PatientBaseActivity {

    private DoctorAndScheduleAdapter mAdapter;
    private View mEmptyView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_intelligent_guide_result);
        decodeSystemTitle(R.string.title_intelligent_guide_result, backClickListener);
        ((TextView) findViewById(R.id.symptom)).setText(getIntent().getStringExtra("symptom"));
        mEmptyView = findViewById(R.id.empty_view);
        mAdapter = new DoctorAndScheduleAdapter(this);
        ((ListView) findViewById(R.id.doctor_schedule_list)).setAdapter(mAdapter);

        showLoadingView();
        // The "deptIds" extra goes to the request as it came, with no parsing or check here.
        new EvtarioHttpRequestUtil(this).getDeptsAndDocsWithSymptom(getIntent().getStringExtra("deptIds"),
                AppSharedPreferencesHelper.getCurrentUserToken(), new HttpRequestListener() {
                    @Override
                    public void onSuccess(String result) {
                        dismissLoadingView();
                        JSONObject data = JSONObject.parseObject(result).getJSONObject("data");
                        // A reply with no "data" object gives null here, and so does a "data" with
                        // no "array". The next line turns null into an empty list, so showResult
                        // never sees null.
                        List<DoctorAndScheduleInfo> list = data == null ? null
                                : JSON.parseArray(data.getString("array"), DoctorAndScheduleInfo.class);
                        showResult(list == null ? new ArrayList<DoctorAndScheduleInfo>() : list);
                    }

                    @Override
                    public boolean onFailure(int code, String msg) {
                        dismissLoadingView();
                        ToastUtil.getInstance(IntelligentGuideResultActivity.this).makeText(msg);
                        // On failure the server message is toasted and an empty list is shown, so
                        // the empty view appears instead of a blank screen.
                        showResult(new ArrayList<DoctorAndScheduleInfo>());
                        return true;
                    }
                });
    }

    private void showResult(List<DoctorAndScheduleInfo> list) {
        // Example: zero rows show the empty view; three rows hide it, and all three go to the
        // adapter.
        mEmptyView.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
        mAdapter.alertData(list);
    }

    @Override
    public void onEventMainThread(Object event) {
        if (event instanceof DoctorAndScheduleEvent) {
            DoctorAndScheduleInfo info = ((DoctorAndScheduleEvent) event).getDoctorAndScheduleInfo();
            // Only a true result from PatientHelper.checkIsLoging opens the schedule screen. On
            // false the event stops here.
            if (PatientHelper.checkIsLoging(this)) {
                DoctorSchedule schedule = info.getScheduleInfo();
                Bundle bd = new Bundle();
                bd.putParcelable("doctor_info", info.getDoctorInfo());
                bd.putParcelable("schedule_info", schedule);
                bd.putString("deptName", schedule.getDeptName());
                // isCurrent() returns an int. A value of 1 picks TYPE_CURRENT_APPOINTMENT, and any
                // other value, such as 0, picks TYPE_APPOINTMENT.
                bd.putInt("from_type", 1 == schedule.isCurrent() ? DoctorSchedulingFragment.TYPE_CURRENT_APPOINTMENT
                        : DoctorSchedulingFragment.TYPE_APPOINTMENT);
                Intent intent = new Intent(this, DoctorScheduleInfoActivity.class);
                intent.putExtras(bd);
                startActivity(intent);
            }
        } else {
            // Events that are not DoctorAndScheduleEvent go to the base class, so its own handling
            // still runs.
            super.onEventMainThread(event);
        }
    }
}
