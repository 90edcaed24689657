/*
 * Dagger factory that builds a GetDiseaseInfoDataSource from a VideoDiagnosisApi provider.
 */
package com.health.patient.videodiagnosis.appointment.disease;

import com.seldavio.http.VideoDiagnosisApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetDiseaseInfoDataSource_Factory implements Factory<GetDiseaseInfoDataSource> {
  private final Provider<VideoDiagnosisApi> videoDiagnosisApiProvider;

  public GetDiseaseInfoDataSource_Factory(Provider<VideoDiagnosisApi> videoDiagnosisApiProvider) {
    assert videoDiagnosisApiProvider != null;
    this.videoDiagnosisApiProvider = videoDiagnosisApiProvider;
  }

  /**
   * Returns a new data source on every call, each with whatever API instance the provider hands
   * back at that time; nothing is cached here.
   */
  @Override
  public GetDiseaseInfoDataSource get() {
    return new GetDiseaseInfoDataSource(videoDiagnosisApiProvider.get());
  }

  public static Factory<GetDiseaseInfoDataSource> create(
      Provider<VideoDiagnosisApi> videoDiagnosisApiProvider) {
    return new GetDiseaseInfoDataSource_Factory(videoDiagnosisApiProvider);
  }
}
