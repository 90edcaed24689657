/*
 * Dagger factory for GetDiseaseInfoPresenter: it constructs the presenter with the API from the
 * provider, then runs the members injector on that new instance before returning it.
 */
package com.health.patient.videodiagnosis.appointment.disease;

import com.seldavio.http.VideoDiagnosisApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class GetDiseaseInfoPresenter_Factory implements Factory<GetDiseaseInfoPresenter> {
  private final MembersInjector<GetDiseaseInfoPresenter> getDiseaseInfoPresenterMembersInjector;
  private final Provider<VideoDiagnosisApi> videoDiagnosisApiProvider;

  public GetDiseaseInfoPresenter_Factory(
      MembersInjector<GetDiseaseInfoPresenter> getDiseaseInfoPresenterMembersInjector,
      Provider<VideoDiagnosisApi> videoDiagnosisApiProvider) {
    // Both dependencies are checked only by assert, which runs only when assertions are enabled.
    assert getDiseaseInfoPresenterMembersInjector != null;
    this.getDiseaseInfoPresenterMembersInjector = getDiseaseInfoPresenterMembersInjector;
    assert videoDiagnosisApiProvider != null;
    this.videoDiagnosisApiProvider = videoDiagnosisApiProvider;
  }

  @Override
  public GetDiseaseInfoPresenter get() {
    // Construction comes before member injection, so fields set by the members injector are not
    // yet filled while the constructor runs; each call yields a new presenter.
    return MembersInjectors.injectMembers(
        getDiseaseInfoPresenterMembersInjector,
        new GetDiseaseInfoPresenter(videoDiagnosisApiProvider.get()));
  }

  public static Factory<GetDiseaseInfoPresenter> create(
      MembersInjector<GetDiseaseInfoPresenter> getDiseaseInfoPresenterMembersInjector,
      Provider<VideoDiagnosisApi> videoDiagnosisApiProvider) {
    return new GetDiseaseInfoPresenter_Factory(
        getDiseaseInfoPresenterMembersInjector, videoDiagnosisApiProvider);
  }
}
