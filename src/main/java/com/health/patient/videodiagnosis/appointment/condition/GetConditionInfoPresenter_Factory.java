/*
 * Dagger factory that builds a GetConditionInfoPresenter. get constructs a new presenter from the
 * VideoDiagnosisApi the provider returns at that moment. It then runs the members injector on the
 * presenter before returning it, and create is the static entry that wraps both dependencies.
 */
package com.health.patient.videodiagnosis.appointment.condition;

import com.seldavio.http.VideoDiagnosisApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class GetConditionInfoPresenter_Factory implements Factory<GetConditionInfoPresenter> {
  private final MembersInjector<GetConditionInfoPresenter> getConditionInfoPresenterMembersInjector;
  private final Provider<VideoDiagnosisApi> videoDiagnosisApiProvider;

  public GetConditionInfoPresenter_Factory(
      MembersInjector<GetConditionInfoPresenter> getConditionInfoPresenterMembersInjector, Provider<VideoDiagnosisApi> videoDiagnosisApiProvider) {  
    // These null checks only take effect when the JVM runs with assertions enabled.
    assert getConditionInfoPresenterMembersInjector != null;
    this.getConditionInfoPresenterMembersInjector = getConditionInfoPresenterMembersInjector;
    assert videoDiagnosisApiProvider != null;
    this.videoDiagnosisApiProvider = videoDiagnosisApiProvider;
  }

  @Override
  public GetConditionInfoPresenter get() {  
    // Each call builds a new presenter, and its constructor runs before member injection, so
    // injected fields are not yet set inside the constructor.
    return MembersInjectors.injectMembers(
        getConditionInfoPresenterMembersInjector, new GetConditionInfoPresenter(videoDiagnosisApiProvider.get()));
  }

  public static Factory<GetConditionInfoPresenter> create(
      MembersInjector<GetConditionInfoPresenter> getConditionInfoPresenterMembersInjector, Provider<VideoDiagnosisApi> videoDiagnosisApiProvider) {  
    return new GetConditionInfoPresenter_Factory(getConditionInfoPresenterMembersInjector, videoDiagnosisApiProvider);
  }
}
