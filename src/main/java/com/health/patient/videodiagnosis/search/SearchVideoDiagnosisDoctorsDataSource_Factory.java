/*
 * Supplies data source instances, pulling an API from the given provider on each get, so every
 * call returns a new data source.
 */
package com.health.patient.videodiagnosis.search;

import com.seldavio.http.VideoDiagnosisApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchVideoDiagnosisDoctorsDataSource_Factory
        implements Factory<SearchVideoDiagnosisDoctorsDataSource> {
    private final Provider<VideoDiagnosisApi> videoDiagnosisApiProvider;

    public SearchVideoDiagnosisDoctorsDataSource_Factory(Provider<VideoDiagnosisApi> videoDiagnosisApiProvider) {
        // A null provider is caught here only when assertions are enabled.
        assert videoDiagnosisApiProvider != null;
        this.videoDiagnosisApiProvider = videoDiagnosisApiProvider;
    }

    @Override
    public SearchVideoDiagnosisDoctorsDataSource get() {
        return new SearchVideoDiagnosisDoctorsDataSource(videoDiagnosisApiProvider.get());
    }

    public static Factory<SearchVideoDiagnosisDoctorsDataSource> create(Provider<VideoDiagnosisApi> videoDiagnosisApiProvider) {
        return new SearchVideoDiagnosisDoctorsDataSource_Factory(videoDiagnosisApiProvider);
    }
}
