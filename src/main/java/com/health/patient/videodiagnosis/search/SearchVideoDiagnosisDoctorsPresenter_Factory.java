/*
 * Builds SearchVideoDiagnosisDoctorsPresenter instances for Dagger. get() takes a
 * VideoDiagnosisApi from the provider and passes it to the presenter's constructor. It then runs
 * the members injector on the new object, so injected fields are filled only after construction.
 * Each get() call makes a fresh presenter, and nothing is cached here.
 */
package com.health.patient.videodiagnosis.search;

import com.seldavio.http.VideoDiagnosisApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SearchVideoDiagnosisDoctorsPresenter_Factory
    implements Factory<SearchVideoDiagnosisDoctorsPresenter> {
  private final MembersInjector<SearchVideoDiagnosisDoctorsPresenter>
      searchVideoDiagnosisDoctorsPresenterMembersInjector;

  private final Provider<VideoDiagnosisApi> videoDiagnosisApiProvider;

  public SearchVideoDiagnosisDoctorsPresenter_Factory(
      MembersInjector<SearchVideoDiagnosisDoctorsPresenter>
          searchVideoDiagnosisDoctorsPresenterMembersInjector,
      Provider<VideoDiagnosisApi> videoDiagnosisApiProvider) {
    // These null checks rely on assert, so they run only when the JVM has assertions enabled.
    assert searchVideoDiagnosisDoctorsPresenterMembersInjector != null;
    this.searchVideoDiagnosisDoctorsPresenterMembersInjector =
        searchVideoDiagnosisDoctorsPresenterMembersInjector;
    assert videoDiagnosisApiProvider != null;
    this.videoDiagnosisApiProvider = videoDiagnosisApiProvider;
  }

  @Override
  public SearchVideoDiagnosisDoctorsPresenter get() {
    return MembersInjectors.injectMembers(
        searchVideoDiagnosisDoctorsPresenterMembersInjector,
        new SearchVideoDiagnosisDoctorsPresenter(videoDiagnosisApiProvider.get()));
  }

  /**
   * Static entry point that wraps the two arguments in a new factory.
   */
  public static Factory<SearchVideoDiagnosisDoctorsPresenter> create(
      MembersInjector<SearchVideoDiagnosisDoctorsPresenter>
          searchVideoDiagnosisDoctorsPresenterMembersInjector,
      Provider<VideoDiagnosisApi> videoDiagnosisApiProvider) {
    return new SearchVideoDiagnosisDoctorsPresenter_Factory(
        searchVideoDiagnosisDoctorsPresenterMembersInjector, videoDiagnosisApiProvider);
  }
}
