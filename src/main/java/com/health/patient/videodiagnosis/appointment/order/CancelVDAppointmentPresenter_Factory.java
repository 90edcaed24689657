/*
 * A Dagger factory for CancelVDAppointmentPresenter. Each get builds a new presenter from the
 * current context and API providers, then runs the members injector on it before returning it.
 */
package com.health.patient.videodiagnosis.appointment.order;

import android.content.Context;

import com.seldavio.http.VideoDiagnosisApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class CancelVDAppointmentPresenter_Factory implements Factory<CancelVDAppointmentPresenter> {
  /**
   * Applied after construction to set any injected fields. The components shown pass a no-op
   * injector, because the presenter receives everything through its constructor.
   */
  private final MembersInjector<CancelVDAppointmentPresenter>
      cancelVDAppointmentPresenterMembersInjector;
  private final Provider<Context> contextProvider;
  private final Provider<VideoDiagnosisApi> videoDiagnosisApiProvider;

  public CancelVDAppointmentPresenter_Factory(
      MembersInjector<CancelVDAppointmentPresenter> cancelVDAppointmentPresenterMembersInjector,
      Provider<Context> contextProvider,
      Provider<VideoDiagnosisApi> videoDiagnosisApiProvider) {
    // These asserts fire only with assertions enabled. Otherwise a null argument shows up later as
    // a NullPointerException inside get.
    assert cancelVDAppointmentPresenterMembersInjector != null;
    this.cancelVDAppointmentPresenterMembersInjector =
        cancelVDAppointmentPresenterMembersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert videoDiagnosisApiProvider != null;
    this.videoDiagnosisApiProvider = videoDiagnosisApiProvider;
  }

  @Override
  public CancelVDAppointmentPresenter get() {
    // injectMembers returns the same instance it was given, so the caller gets the newly
    // constructed presenter after its fields are applied.
    return MembersInjectors.injectMembers(
        cancelVDAppointmentPresenterMembersInjector,
        new CancelVDAppointmentPresenter(contextProvider.get(), videoDiagnosisApiProvider.get()));
  }

  public static Factory<CancelVDAppointmentPresenter> create(
      MembersInjector<CancelVDAppointmentPresenter> cancelVDAppointmentPresenterMembersInjector,
      Provider<Context> contextProvider,
      Provider<VideoDiagnosisApi> videoDiagnosisApiProvider) {
    return new CancelVDAppointmentPresenter_Factory(
        cancelVDAppointmentPresenterMembersInjector,
        contextProvider,
        videoDiagnosisApiProvider);
  }
}
