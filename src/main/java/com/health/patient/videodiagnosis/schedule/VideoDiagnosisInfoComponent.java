/*
 * Dagger component scoped per activity that supplies objects from the API module and the activity
 * context module. inject fills the @Inject members of PatientVideoDiagnosisActivity and must run
 * before the activity uses them.
 */
package com.health.patient.videodiagnosis.schedule;

import com.health.patient.videodiagnosis.PatientVideoDiagnosisActivity;
import com.health.patient.videodiagnosis.VideoDiagnosisApiModule;
import com.evtario.appbase.common.ActivityContextModule;
import com.evtario.appbase.dagger2.PerActivity;

import dagger.Component;

/**
 * 视频问诊
 */
@PerActivity
@Component(modules = {VideoDiagnosisApiModule.class, ActivityContextModule.class})
public interface VideoDiagnosisInfoComponent {

    void inject(PatientVideoDiagnosisActivity activity);
}
