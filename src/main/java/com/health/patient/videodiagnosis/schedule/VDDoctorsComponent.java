/*
 * Declares the per-activity graph, built from the API module and the doctors module, whose one
 * inject method fills a VDDoctorsFragment's injected fields.
 */
package com.health.patient.videodiagnosis.schedule;

import com.health.patient.videodiagnosis.VideoDiagnosisApiModule;
import com.evtario.appbase.dagger2.PerActivity;

import dagger.Component;

@PerActivity
@Component(modules = {VideoDiagnosisApiModule.class, VDDoctorsModule.class})
public interface VDDoctorsComponent {
  void inject(VDDoctorsFragment fragment);
}
