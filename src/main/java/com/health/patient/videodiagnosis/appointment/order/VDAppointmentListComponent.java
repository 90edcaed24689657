/*
 * Activity-scoped component for the appointment list screen that builds its presenters from the
 * video diagnosis API module and the activity context module.
 */
package com.health.patient.videodiagnosis.appointment.order;

import com.health.patient.videodiagnosis.VideoDiagnosisApiModule;
import com.evtario.appbase.common.ActivityContextModule;
import com.evtario.appbase.dagger2.PerActivity;

import dagger.Component;

/**
 * 预约列表界面Component
*/
@PerActivity
@Component(modules = {VideoDiagnosisApiModule.class, ActivityContextModule.class})
public interface VDAppointmentListComponent {
    void inject(VDAppointmentListActivity activity);
}
