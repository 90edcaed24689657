/*
 * Dagger factory that creates a new VideoDiagnosisInfoDataSource on each get, taking the API from
 * its provider at that moment. No member injection step runs here, unlike in the presenter
 * factories.
 */
package com.health.patient.videodiagnosis.schedule;

import com.seldavio.http.VideoDiagnosisApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VideoDiagnosisInfoDataSource_Factory implements Factory<VideoDiagnosisInfoDataSource> {
  private final Provider<VideoDiagnosisApi> videoDiagnosisApiProvider;

  public VideoDiagnosisInfoDataSource_Factory(Provider<VideoDiagnosisApi> videoDiagnosisApiProvider) {  
    // Checked only when Java assertions are enabled.
    assert videoDiagnosisApiProvider != null;
    this.videoDiagnosisApiProvider = videoDiagnosisApiProvider;
  }

  @Override 
  public VideoDiagnosisInfoDataSource get() {  
    return new VideoDiagnosisInfoDataSource(videoDiagnosisApiProvider.get());
  }

  public static Factory<VideoDiagnosisInfoDataSource> create(Provider<VideoDiagnosisApi> videoDiagnosisApiProvider) {
    return new VideoDiagnosisInfoDataSource_Factory(videoDiagnosisApiProvider);
  }
}
