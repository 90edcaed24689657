/*
 * Produces a VDAppointmentDetailPresenter on each get(). It first constructs one with the API from
 * the provider, then runs the members injector over it before returning it. Because injection
 * happens after construction, any field the injector sets is not yet available inside the
 * presenter's constructor.
 */
package com.health.patient.videodiagnosis.appointment.order;

import com.seldavio.http.VideoDiagnosisApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class VDAppointmentDetailPresenter_Factory
    implements Factory<VDAppointmentDetailPresenter> {
  private final MembersInjector<VDAppointmentDetailPresenter>
      vDAppointmentDetailPresenterMembersInjector;

  private final Provider<VideoDiagnosisApi> videoDiagnosisApiProvider;

  public VDAppointmentDetailPresenter_Factory(
      MembersInjector<VDAppointmentDetailPresenter>
          vDAppointmentDetailPresenterMembersInjector,
      Provider<VideoDiagnosisApi> videoDiagnosisApiProvider) {
    // Checked only when assertions are enabled; with them off, a null provider is stored and fails
    // with NullPointerException on the first get().
    assert vDAppointmentDetailPresenterMembersInjector != null;
    this.vDAppointmentDetailPresenterMembersInjector =
        vDAppointmentDetailPresenterMembersInjector;
    assert videoDiagnosisApiProvider != null;
    this.videoDiagnosisApiProvider = videoDiagnosisApiProvider;
  }

  @Override
  public VDAppointmentDetailPresenter get() {
    return MembersInjectors.injectMembers(
        vDAppointmentDetailPresenterMembersInjector,
        new VDAppointmentDetailPresenter(videoDiagnosisApiProvider.get()));
  }

  /**
   * Static shorthand for the constructor, taking the same two arguments in the same order.
   */
  public static Factory<VDAppointmentDetailPresenter> create(
      MembersInjector<VDAppointmentDetailPresenter>
          vDAppointmentDetailPresenterMembersInjector,
      Provider<VideoDiagnosisApi> videoDiagnosisApiProvider) {
    return new VDAppointmentDetailPresenter_Factory(
        vDAppointmentDetailPresenterMembersInjector, videoDiagnosisApiProvider);
  }
}
