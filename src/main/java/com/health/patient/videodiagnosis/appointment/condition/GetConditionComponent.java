/*
 * Dagger component, scoped per activity, that builds the presenters for the condition screen from
 * the video-diagnosis API, activity context and file-upload modules.
 */
package com.health.patient.videodiagnosis.appointment.condition;

import com.health.patient.videodiagnosis.VideoDiagnosisApiModule;
import com.evtario.appbase.common.ActivityContextModule;
import com.evtario.appbase.common.UploadFilesApiModule;
import com.evtario.appbase.dagger2.PerActivity;

import dagger.Component;

@PerActivity
@Component(modules = {
    VideoDiagnosisApiModule.class, ActivityContextModule.class, UploadFilesApiModule.class
})
public interface GetConditionComponent {
  // Called from initData to fill the activity's presenter fields.
  void inject(FillInConditionActivity activity);
}
