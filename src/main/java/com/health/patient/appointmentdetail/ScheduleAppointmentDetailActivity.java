/*
 * Shows a scheduled appointment's detail by hosting AppointmentRegDetailsFragment. start packs the
 * appointment id and type into the Intent extras, and onCreate passes those extras unchanged as
 * the fragment's arguments.
 */
package com.health.patient.appointmentdetail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.evtario.patientbase.PatientBaseActivity;
import com.huabei.ligong.R;

/**
 * Detail of an appointment made from a doctor's schedule; hosts AppointmentRegDetailsFragment.
 */
public class ScheduleAppointmentDetailActivity extends PatientBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_current_appointment_detail);
        decodeSystemTitle(R.string.title_schedule_appointment_detail, backClickListener);

        // After recreation the fragment manager restores the fragment already added, so adding
        // another would stack a second copy.
        if (savedInstanceState == null) {
            Fragment target = AppointmentRegDetailsFragment.newInstance(getIntent().getExtras());
            getSupportFragmentManager()
                    .beginTransaction()
                    .add(com.health.im.R.id.content_view, target).commit();
        }
    }

    public static void start(Context context, String appointmentId, String appointmentType) {
        Intent intent = new Intent(context, ScheduleAppointmentDetailActivity.class);
        // NEW_TASK lets callers start this screen from a Context that is not an Activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Bundle bundle = new Bundle();
        // The keys come from CurrentAppointmentDetailActivity, which is where the fragment reads
        // id and type from.
        bundle.putString(CurrentAppointmentDetailActivity.INTENT_PARAM_KEY_APPOINTMENT_ID, appointmentId);
        bundle.putString(CurrentAppointmentDetailActivity.INTENT_PARAM_KEY_APPOINTMENT_TYPE, appointmentType);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }
}
