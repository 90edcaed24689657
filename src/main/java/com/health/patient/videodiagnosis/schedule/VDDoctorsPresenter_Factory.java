/*
 * Dagger factory that builds a VDDoctorsPresenter on each get call. It asks the API provider and
 * the string provider for values, passes them to the presenter constructor, and then hands the new
 * object to the members injector before returning it.
 */
package com.health.patient.videodiagnosis.schedule;

import com.seldavio.http.VideoDiagnosisApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class VDDoctorsPresenter_Factory implements Factory<VDDoctorsPresenter> {
  private final MembersInjector<VDDoctorsPresenter> vDDoctorsPresenterMembersInjector;

  private final Provider<VideoDiagnosisApi> videoDiagnosisApiProvider;

  private final Provider<String> dateProvider;

  public VDDoctorsPresenter_Factory(
      MembersInjector<VDDoctorsPresenter> vDDoctorsPresenterMembersInjector,
      Provider<VideoDiagnosisApi> videoDiagnosisApiProvider,
      Provider<String> dateProvider) {
    // These asserts check for null providers only when Java assertions are enabled.
    assert vDDoctorsPresenterMembersInjector != null;
    this.vDDoctorsPresenterMembersInjector = vDDoctorsPresenterMembersInjector;
    assert videoDiagnosisApiProvider != null;
    this.videoDiagnosisApiProvider = videoDiagnosisApiProvider;
    assert dateProvider != null;
    this.dateProvider = dateProvider;
  }

  @Override
  public VDDoctorsPresenter get() {
    // Construction comes before member injection, so fields the injector sets are not yet set
    // while the constructor runs.
    return MembersInjectors.injectMembers(
        vDDoctorsPresenterMembersInjector,
        new VDDoctorsPresenter(videoDiagnosisApiProvider.get(), dateProvider.get()));
  }

  public static Factory<VDDoctorsPresenter> create(
      MembersInjector<VDDoctorsPresenter> vDDoctorsPresenterMembersInjector,
      Provider<VideoDiagnosisApi> videoDiagnosisApiProvider,
      Provider<String> dateProvider) {
    return new VDDoctorsPresenter_Factory(
        vDDoctorsPresenterMembersInjector, videoDiagnosisApiProvider, dateProvider);
  }
}
