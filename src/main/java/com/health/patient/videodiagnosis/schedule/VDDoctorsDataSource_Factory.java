/*
 * Dagger factory for VDDoctorsDataSource. Each get call constructs a new data source and pulls the
 * API client from the provider at that moment.
 */
package com.health.patient.videodiagnosis.schedule;

import com.seldavio.http.VideoDiagnosisApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VDDoctorsDataSource_Factory implements Factory<VDDoctorsDataSource> {
  private final Provider<VideoDiagnosisApi> videoDiagnosisApiProvider;

  public VDDoctorsDataSource_Factory(Provider<VideoDiagnosisApi> videoDiagnosisApiProvider) {
    assert videoDiagnosisApiProvider != null;
    this.videoDiagnosisApiProvider = videoDiagnosisApiProvider;
  }

  @Override
  public VDDoctorsDataSource get() {
    return new VDDoctorsDataSource(videoDiagnosisApiProvider.get());
  }

  /**
   * Adds no caching, so a caller that wants one shared data source must wrap the result, for
   * example in DoubleCheck.
   */
  public static Factory<VDDoctorsDataSource> create(
      Provider<VideoDiagnosisApi> videoDiagnosisApiProvider) {
    return new VDDoctorsDataSource_Factory(videoDiagnosisApiProvider);
  }
}
