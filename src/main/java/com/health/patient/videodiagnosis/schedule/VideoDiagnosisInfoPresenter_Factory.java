/*
 * Dagger factory that builds a VideoDiagnosisInfoPresenter on each get call: it takes the API from
 * its provider, constructs the presenter with it, and runs the members injector on the result
 * before returning it. create is the static way to obtain this factory.
 */
package com.health.patient.videodiagnosis.schedule;

import com.seldavio.http.VideoDiagnosisApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class VideoDiagnosisInfoPresenter_Factory implements Factory<VideoDiagnosisInfoPresenter> {
  private final MembersInjector<VideoDiagnosisInfoPresenter> videoDiagnosisInfoPresenterMembersInjector;

  private final Provider<VideoDiagnosisApi> videoDiagnosisApiProvider;

  public VideoDiagnosisInfoPresenter_Factory(
      MembersInjector<VideoDiagnosisInfoPresenter> videoDiagnosisInfoPresenterMembersInjector,
      Provider<VideoDiagnosisApi> videoDiagnosisApiProvider) {  
    // Null providers are rejected here only when Java assertions are enabled.
    assert videoDiagnosisInfoPresenterMembersInjector != null;
    this.videoDiagnosisInfoPresenterMembersInjector = videoDiagnosisInfoPresenterMembersInjector;
    assert videoDiagnosisApiProvider != null;
    this.videoDiagnosisApiProvider = videoDiagnosisApiProvider;
  }

  @Override 
  public VideoDiagnosisInfoPresenter get() {  
    // Members are injected after the constructor returns, so the constructor cannot rely on
    // injected fields.
    return MembersInjectors.injectMembers(
        videoDiagnosisInfoPresenterMembersInjector, 
        new VideoDiagnosisInfoPresenter(videoDiagnosisApiProvider.get()));
  }

  public static Factory<VideoDiagnosisInfoPresenter> create(
      MembersInjector<VideoDiagnosisInfoPresenter> videoDiagnosisInfoPresenterMembersInjector,
      Provider<VideoDiagnosisApi> videoDiagnosisApiProvider) {
    return new VideoDiagnosisInfoPresenter_Factory(
        videoDiagnosisInfoPresenterMembersInjector, videoDiagnosisApiProvider);
  }
}
