/*
 * Dagger factory that builds a new SubmitAppointmentDataSource on every get call, passing whatever
 * VideoDiagnosisApi the provider currently supplies.
 */
package com.health.patient.videodiagnosis.appointment;

import com.seldavio.http.VideoDiagnosisApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SubmitAppointmentDataSource_Factory implements Factory<SubmitAppointmentDataSource> {
  private final Provider<VideoDiagnosisApi> videoDiagnosisApiProvider;

  public SubmitAppointmentDataSource_Factory(Provider<VideoDiagnosisApi> videoDiagnosisApiProvider) {  
    // This is an assert, so the null check is active only when assertions are enabled.
    assert videoDiagnosisApiProvider != null;
    this.videoDiagnosisApiProvider = videoDiagnosisApiProvider;
  }

  @Override
  public SubmitAppointmentDataSource get() {  
    return new SubmitAppointmentDataSource(videoDiagnosisApiProvider.get());
  }

  public static Factory<SubmitAppointmentDataSource> create(Provider<VideoDiagnosisApi> videoDiagnosisApiProvider) {  
      return new SubmitAppointmentDataSource_Factory(videoDiagnosisApiProvider);
  }
}
