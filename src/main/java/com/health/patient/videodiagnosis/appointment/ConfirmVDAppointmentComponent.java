/*
 * Per-activity Dagger component that builds its graph from the video-diagnosis API module and the
 * activity-context module, and injects ConfirmVDAppointmentActivity.
 */
package com.health.patient.videodiagnosis.appointment;

import com.health.patient.videodiagnosis.VideoDiagnosisApiModule;
import com.evtario.appbase.common.ActivityContextModule;
import com.evtario.appbase.dagger2.PerActivity;

import dagger.Component;

@PerActivity
@Component(modules = {VideoDiagnosisApiModule.class, ActivityContextModule.class})
public interface ConfirmVDAppointmentComponent {
    void inject(ConfirmVDAppointmentActivity activity);
}
