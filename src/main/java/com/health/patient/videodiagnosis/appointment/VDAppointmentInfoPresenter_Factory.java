/*
 * Dagger factory that builds the presenter in two steps. It constructs the presenter with the API
 * taken from its provider, then runs member injection through the members injector.
 */
package com.health.patient.videodiagnosis.appointment;

import com.seldavio.http.VideoDiagnosisApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class VDAppointmentInfoPresenter_Factory implements Factory<VDAppointmentInfoPresenter> {
  /**
   * Fills any injectable fields or methods the presenter or its superclasses declare, after the
   * constructor has run.
   */
  private final MembersInjector<VDAppointmentInfoPresenter> vDAppointmentInfoPresenterMembersInjector;
  private final Provider<VideoDiagnosisApi> videoDiagnosisApiProvider;

  public VDAppointmentInfoPresenter_Factory(
      MembersInjector<VDAppointmentInfoPresenter> vDAppointmentInfoPresenterMembersInjector,
      Provider<VideoDiagnosisApi> videoDiagnosisApiProvider) {
    // Both checks run only when assertions are enabled, so a null argument may otherwise pass and
    // fail later in get.
    assert vDAppointmentInfoPresenterMembersInjector != null;
    this.vDAppointmentInfoPresenterMembersInjector = vDAppointmentInfoPresenterMembersInjector;
    assert videoDiagnosisApiProvider != null;
    this.videoDiagnosisApiProvider = videoDiagnosisApiProvider;
  }

  @Override
  public VDAppointmentInfoPresenter get() {
    // Each call constructs a new presenter and returns it only after member injection, so the
    // injected members are set before any caller can use the presenter.
    return MembersInjectors.injectMembers(vDAppointmentInfoPresenterMembersInjector, new VDAppointmentInfoPresenter(videoDiagnosisApiProvider.get()));
  }

  public static Factory<VDAppointmentInfoPresenter> create(
      MembersInjector<VDAppointmentInfoPresenter> vDAppointmentInfoPresenterMembersInjector,
      Provider<VideoDiagnosisApi> videoDiagnosisApiProvider) {
    return new VDAppointmentInfoPresenter_Factory(vDAppointmentInfoPresenterMembersInjector, videoDiagnosisApiProvider);
  }
}
