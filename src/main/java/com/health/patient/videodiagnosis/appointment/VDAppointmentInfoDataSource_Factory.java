/*
 * Dagger factory that builds a new VDAppointmentInfoDataSource on each get and takes the API from
 * its provider at that moment.
 */
package com.health.patient.videodiagnosis.appointment;

import com.seldavio.http.VideoDiagnosisApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VDAppointmentInfoDataSource_Factory implements Factory<VDAppointmentInfoDataSource> {
  private final Provider<VideoDiagnosisApi> videoDiagnosisApiProvider;

  public VDAppointmentInfoDataSource_Factory(Provider<VideoDiagnosisApi> videoDiagnosisApiProvider) {
    // Assertions run only when they are enabled, so a null provider may otherwise pass here and
    // fail later in get.
    assert videoDiagnosisApiProvider != null;
    this.videoDiagnosisApiProvider = videoDiagnosisApiProvider;
  }

  @Override
  public VDAppointmentInfoDataSource get() {
    // Each call builds a new instance and asks the provider for the API again.
    return new VDAppointmentInfoDataSource(videoDiagnosisApiProvider.get());
  }

  public static Factory<VDAppointmentInfoDataSource> create(
      Provider<VideoDiagnosisApi> videoDiagnosisApiProvider) {
    return new VDAppointmentInfoDataSource_Factory(videoDiagnosisApiProvider);
  }
}
