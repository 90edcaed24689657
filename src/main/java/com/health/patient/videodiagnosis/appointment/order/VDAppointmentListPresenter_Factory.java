/*
 * A Dagger factory that builds a new `VDAppointmentListPresenter` on each `get()` call. It passes
 * a `VideoDiagnosisApi` taken from the provider into the constructor. It then runs the members
 * injector on the result, so any field or method injection happens after construction.
 */
package com.health.patient.videodiagnosis.appointment.order;

import com.seldavio.http.VideoDiagnosisApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class VDAppointmentListPresenter_Factory implements Factory<VDAppointmentListPresenter> {
  private final MembersInjector<VDAppointmentListPresenter> membersInjector;

  private final Provider<VideoDiagnosisApi> videoDiagnosisApiProvider;

  public VDAppointmentListPresenter_Factory(
      MembersInjector<VDAppointmentListPresenter> membersInjector,
      Provider<VideoDiagnosisApi> videoDiagnosisApiProvider) {
    // These asserts only run when JVM assertions are enabled. Otherwise a null argument is stored
    // silently and fails later, inside `get()`.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert videoDiagnosisApiProvider != null;
    this.videoDiagnosisApiProvider = videoDiagnosisApiProvider;
  }

  @Override
  public VDAppointmentListPresenter get() {
    // The provider is queried once per call, so each presenter gets whatever API instance the
    // provider returns at that moment.
    return MembersInjectors.injectMembers(
        membersInjector, new VDAppointmentListPresenter(videoDiagnosisApiProvider.get()));
  }

  public static Factory<VDAppointmentListPresenter> create(
      MembersInjector<VDAppointmentListPresenter> membersInjector,
      Provider<VideoDiagnosisApi> videoDiagnosisApiProvider) {
    return new VDAppointmentListPresenter_Factory(membersInjector, videoDiagnosisApiProvider);
  }
}
