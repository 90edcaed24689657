/*
 * Builds a new VDAppointmentDetailDataSource on every get(), taking the VideoDiagnosisApi from the
 * provider at that time; create is a static shorthand for the constructor.
 */
package com.health.patient.videodiagnosis.appointment.order;

import com.seldavio.http.VideoDiagnosisApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VDAppointmentDetailDataSource_Factory
    implements Factory<VDAppointmentDetailDataSource> {
  private final Provider<VideoDiagnosisApi> videoDiagnosisApiProvider;

  public VDAppointmentDetailDataSource_Factory(
      Provider<VideoDiagnosisApi> videoDiagnosisApiProvider) {
    // Checked only when assertions are enabled; a null provider otherwise surfaces as a
    // NullPointerException in get().
    assert videoDiagnosisApiProvider != null;
    this.videoDiagnosisApiProvider = videoDiagnosisApiProvider;
  }

  @Override
  public VDAppointmentDetailDataSource get() {
    return
        new VDAppointmentDetailDataSource(videoDiagnosisApiProvider.get());
  }

  public static Factory<VDAppointmentDetailDataSource> create(
      Provider<VideoDiagnosisApi> videoDiagnosisApiProvider) {
    return new VDAppointmentDetailDataSource_Factory(videoDiagnosisApiProvider);
  }
}
