/*
 * Injects the activity's presenter field with a fresh get() from the supplied provider on each
 * call; any sharing between calls depends on how the component's provider is scoped. injectMembers
 * refuses a null activity, while the static helper assigns the field without that check.
 */
package com.health.patient.videodiagnosis;

import com.health.patient.videodiagnosis.schedule.VideoDiagnosisInfoPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PatientVideoDiagnosisActivity_MembersInjector implements MembersInjector<PatientVideoDiagnosisActivity> {
  private final Provider<VideoDiagnosisInfoPresenter> videoDiagnosisInfoPresenterProvider;

  public PatientVideoDiagnosisActivity_MembersInjector(Provider<VideoDiagnosisInfoPresenter> videoDiagnosisInfoPresenterProvider) {  
    // The assert only checks anything when assertions are enabled; otherwise a null provider
    // passes here and fails at the first injection.
    assert videoDiagnosisInfoPresenterProvider != null;
    this.videoDiagnosisInfoPresenterProvider = videoDiagnosisInfoPresenterProvider;
  }

  public static MembersInjector<PatientVideoDiagnosisActivity> create(Provider<VideoDiagnosisInfoPresenter> videoDiagnosisInfoPresenterProvider) {  
      return new PatientVideoDiagnosisActivity_MembersInjector(videoDiagnosisInfoPresenterProvider);
  }

  @Override
  public void injectMembers(PatientVideoDiagnosisActivity instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Overwrites any presenter already in the field with whatever the provider returns.
    instance.videoDiagnosisInfoPresenter = videoDiagnosisInfoPresenterProvider.get();
  }

  public static void injectVideoDiagnosisInfoPresenter(PatientVideoDiagnosisActivity instance, Provider<VideoDiagnosisInfoPresenter> videoDiagnosisInfoPresenterProvider) {  
    instance.videoDiagnosisInfoPresenter = videoDiagnosisInfoPresenterProvider.get();
  }
}
