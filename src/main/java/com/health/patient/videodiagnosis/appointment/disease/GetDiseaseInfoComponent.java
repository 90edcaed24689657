/*
 * Dagger component scoped per activity that builds its graph from the video diagnosis API and
 * activity context modules and injects FillInDiseaseInfoFragment.
 */
package com.health.patient.videodiagnosis.appointment.disease;

import com.health.patient.videodiagnosis.VideoDiagnosisApiModule;
import com.evtario.appbase.common.ActivityContextModule;
import com.evtario.appbase.dagger2.PerActivity;

import dagger.Component;

/**
 * 病情描述
 * 获取疾病信息的生成器
 */
@PerActivity
@Component(modules = {VideoDiagnosisApiModule.class, ActivityContextModule.class})
public interface GetDiseaseInfoComponent {
  void inject(FillInDiseaseInfoFragment fragment);
}
