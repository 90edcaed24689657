/*
 * Declares the activity-scoped Dagger graph that combines the video diagnosis API module and the
 * activity context module to inject VDAppointmentDetailActivity.
 */
package com.health.patient.videodiagnosis.appointment.order;

import com.health.patient.videodiagnosis.VideoDiagnosisApiModule;
import com.evtario.appbase.common.ActivityContextModule;
import com.evtario.appbase.dagger2.PerActivity;

import dagger.Component;

@PerActivity
@Component(modules = {
      VideoDiagnosisApiModule.class, ActivityContextModule.class})
public interface VDAppointmentDetailComponent {

   void inject(VDAppointmentDetailActivity activity);
}
