/*
 * Dagger component, scoped to one activity, that draws its bindings from the video diagnosis API
 * module and the activity context module.
 */
package com.health.patient.videodiagnosis.appointment;

import com.health.patient.videodiagnosis.VideoDiagnosisApiModule;
import com.evtario.appbase.common.ActivityContextModule;
import com.evtario.appbase.dagger2.PerActivity;

import dagger.Component;

@PerActivity
@Component(modules = {VideoDiagnosisApiModule.class,ActivityContextModule.class})
public interface VDAppointmentComponent {
    // Fills the injectable fields of the booking activity; call it before the activity reads any
    // of them.
    void inject(VDAppointmentActivity vdAppointmentActivity);
}
