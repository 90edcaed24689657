/*
 * A Dagger factory that builds a new CancelVDAppointmentDataSource on each get, taking the API
 * from the stored provider at that moment.
 */
package com.health.patient.videodiagnosis.appointment.order;

import com.seldavio.http.VideoDiagnosisApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CancelVDAppointmentDataSource_Factory implements Factory<CancelVDAppointmentDataSource> {
  private final Provider<VideoDiagnosisApi> videoDiagnosisApiProvider;

  public CancelVDAppointmentDataSource_Factory(
      Provider<VideoDiagnosisApi> videoDiagnosisApiProvider) {
    // Java asserts run only when assertions are enabled. Otherwise a null provider passes here and
    // fails on the first get with a NullPointerException.
    assert videoDiagnosisApiProvider != null;
    this.videoDiagnosisApiProvider = videoDiagnosisApiProvider;
  }

  @Override
  public CancelVDAppointmentDataSource get() {
    return new CancelVDAppointmentDataSource(videoDiagnosisApiProvider.get());
  }

  public static Factory<CancelVDAppointmentDataSource> create(
      Provider<VideoDiagnosisApi> videoDiagnosisApiProvider) {
    return new CancelVDAppointmentDataSource_Factory(videoDiagnosisApiProvider);
  }
}
