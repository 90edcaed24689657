/*
 * Loads one department's weekly expert schedule and shows it as a plain text list, one row per
 * day. The department id and an optional title prefix come from the intent, and the request
 * carries the current user's token. Each row is built from a string resource with the weekday, the
 * date, and the joined names of the morning and afternoon experts.
 */
package com.health.patient.expertScheduling;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.alibaba.fastjson.JSONObject;
import com.health.im.AppSharedPreferencesHelper;
import com.huabei.ligong.R;
import com.seldavio.http.EvtarioHttpRequestUtil;
import com.evtario.appbase.doctorschedule.DoctorInfo;
import com.evtario.patientbase.PatientBaseActivity;
import com.evtario.patientbase.bean.ExpertSchedulingParseModel;
import com.seldafen.http.HttpRequestListener;

import java.util.ArrayList;
import java.util.List;

/**
 * The week's expert schedule of a department (hospitalDepartmentExpertDoctorWeekSchedule): one
 * row a day with the experts of the morning and of the afternoon.
 */
public class ExpertSchedulingActivity extends PatientBaseActivity {
    private ArrayAdapter<String> mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_expert_scheduling);
        String title = getIntent().getStringExtra("intent_title");
        // With a title extra of "Cardiology", for example, the title is that text followed
        // directly by the schedule string, with no separator.
        decodeSystemTitle(TextUtils.isEmpty(title) ? getString(R.string.expert_scheduling)
                : title + getString(R.string.expert_scheduling), backClickListener);
        // The adapter starts empty and only grows; adding to it also refreshes the list.
        mAdapter = new ArrayAdapter<>(this, R.layout.expert_scheduling_item, new ArrayList<String>());
        ((ListView) findViewById(R.id.scheduling_list)).setAdapter(mAdapter);

        showLoadingView();
        new EvtarioHttpRequestUtil(this).hospitalDepartmentExpertDoctorWeekSchedule(getIntent().getStringExtra("department_id"),
                AppSharedPreferencesHelper.getCurrentUserToken(), new HttpRequestListener() {
                    @Override
                    public void onSuccess(String result) {
                        dismissLoadingView();
                        // A reply without a data object adds no rows, so the list stays empty.
                        JSONObject data = JSONObject.parseObject(result).getJSONObject("data");
                        List<ExpertSchedulingParseModel> days = data == null ? null
                                : JSONObject.parseArray(String.valueOf(data.getJSONArray("date_array")), ExpertSchedulingParseModel.class);
                        if (days != null) {
                            for (ExpertSchedulingParseModel day : days) {
                                // Rows are appended in the order of date_array.
                                mAdapter.add(getString(R.string.expert_scheduling_day, day.getWeek_day(), day.getDate(),
                                        names(day.getMorning()), names(day.getAfternoon())));
                            }
                        }
                    }

                    @Override
                    public boolean onFailure(int code, String msg) {
                        dismissLoadingView();
                        showMsg(msg);
                        return true;
                    }
                });
    }

    private String names(List<DoctorInfo> doctors) {
        // A missing or empty shift shows the no-expert text instead of an empty field.
        if (doctors == null || doctors.isEmpty()) {
            return getString(R.string.no_expert);
        }
        StringBuilder builder = new StringBuilder();
        for (DoctorInfo doctor : doctors) {
            // The separator goes before every name except the first, so doctors A, B and C give
            // "A、B、C" with no trailing mark.
            if (builder.length() > 0) {
                builder.append('、');
            }
            builder.append(doctor.getDoctor_name());
        }
        return builder.toString();
    }
}
