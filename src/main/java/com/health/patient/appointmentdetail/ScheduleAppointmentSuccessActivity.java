/*
 * Confirmation screen after a booking. It posts CloseScheduleActivityEvent at once, then fills
 * four text views from the Intent extras. The caller must supply a DoctorInfo under "doctor_info",
 * a DoctorSchedule under "schedule_info" and a card text under "registerCard_info".
 */
package com.health.patient.appointmentdetail;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.evtario.appbase.doctorschedule.DoctorSchedule;
import com.evtario.appbase.doctorschedule.DoctorScheduleUtil;
import com.evtario.patientbase.PatientBaseActivity;
import com.evtario.patientbase.bean.DoctorInfo;
import com.health.patient.doctorscheduleinfo.CloseScheduleActivityEvent;
import com.huabei.ligong.R;

/**
 * Shown after an appointment was created: doctor, department, time and the visit card used.
 */
public class ScheduleAppointmentSuccessActivity extends PatientBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_schedule_appointment_success);
        decodeSystemTitle(R.string.title_appointment_success, backClickListener);
        // The booking is made: the confirm screen behind closes, so back does not book again.
        postEventBus(new CloseScheduleActivityEvent());

        // With no extras, or a missing parcelable, this throws NullPointerException while the text
        // views below are filled.
        Bundle bd = getIntent().getExtras();
        DoctorInfo doctorInfo = bd.getParcelable("doctor_info");
        // The schedule gives both the department name and, through DoctorScheduleUtil, the
        // formatted time.
        DoctorSchedule schedule = bd.getParcelable("schedule_info");
        ((TextView) findViewById(R.id.success_doctor)).setText(doctorInfo.getDoctor_name());
        ((TextView) findViewById(R.id.success_department)).setText(schedule.getDeptName());
        ((TextView) findViewById(R.id.success_time)).setText(DoctorScheduleUtil.getScheduleTime(schedule));
        ((TextView) findViewById(R.id.success_card)).setText(bd.getString("registerCard_info"));
        // The finish button only closes this screen, the same as back.
        findViewById(R.id.finish_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
