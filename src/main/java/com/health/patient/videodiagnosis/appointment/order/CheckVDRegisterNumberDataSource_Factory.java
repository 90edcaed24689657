/*
 * A Dagger factory that returns a new CheckVDRegisterNumberDataSource on every get, each one built
 * around the API the provider supplies at that moment.
 */
package com.health.patient.videodiagnosis.appointment.order;

import com.seldavio.http.VideoDiagnosisApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CheckVDRegisterNumberDataSource_Factory
    implements Factory<CheckVDRegisterNumberDataSource> {
  private final Provider<VideoDiagnosisApi> videoDiagnosisApiProvider;

  public CheckVDRegisterNumberDataSource_Factory(
      Provider<VideoDiagnosisApi> videoDiagnosisApiProvider) {
    // This check runs only with assertions enabled. Without them, a null provider is accepted here
    // and throws a NullPointerException at the first get.
    assert videoDiagnosisApiProvider != null;
    this.videoDiagnosisApiProvider = videoDiagnosisApiProvider;
  }

  @Override
  public CheckVDRegisterNumberDataSource get() {
    return new CheckVDRegisterNumberDataSource(videoDiagnosisApiProvider.get());
  }

  public static Factory<CheckVDRegisterNumberDataSource> create(
      Provider<VideoDiagnosisApi> videoDiagnosisApiProvider) {
    return new CheckVDRegisterNumberDataSource_Factory(videoDiagnosisApiProvider);
  }
}
