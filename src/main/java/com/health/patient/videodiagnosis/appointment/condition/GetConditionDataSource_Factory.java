/*
 * Dagger factory that creates a GetConditionDataSource using the API supplied by the provider.
 */
package com.health.patient.videodiagnosis.appointment.condition;

import com.seldavio.http.VideoDiagnosisApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetConditionDataSource_Factory implements Factory<GetConditionDataSource> {
  private final Provider<VideoDiagnosisApi> videoDiagnosisApiProvider;

  public GetConditionDataSource_Factory(Provider<VideoDiagnosisApi> videoDiagnosisApiProvider) {
    assert videoDiagnosisApiProvider != null;
    this.videoDiagnosisApiProvider = videoDiagnosisApiProvider;
  }

  @Override
  public GetConditionDataSource get() {
    // Returns a new data source on each call; no instance is cached here, and the API is taken
    // from the provider each time.
    return new GetConditionDataSource(videoDiagnosisApiProvider.get());
  }

  public static Factory<GetConditionDataSource> create(Provider<VideoDiagnosisApi> videoDiagnosisApiProvider) {
    return new GetConditionDataSource_Factory(videoDiagnosisApiProvider);
  }
}
