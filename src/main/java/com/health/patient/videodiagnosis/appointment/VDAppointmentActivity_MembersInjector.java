/*
 * Dagger member injector that fills `VDAppointmentActivity.appointmentInfoPresenter` from a
 * provider. `injectMembers` rejects a null activity with `NullPointerException`. The static
 * `injectAppointmentInfoPresenter` assigns the field without that check.
 */
package com.health.patient.videodiagnosis.appointment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VDAppointmentActivity_MembersInjector implements MembersInjector<VDAppointmentActivity> {
  private final Provider<VDAppointmentInfoPresenter> appointmentInfoPresenterProvider;

  public VDAppointmentActivity_MembersInjector(
      Provider<VDAppointmentInfoPresenter> appointmentInfoPresenterProvider) {
    // `assert` is checked only when assertions are enabled; otherwise a null provider is stored
    // and fails later at `get()`.
    assert appointmentInfoPresenterProvider != null;
    this.appointmentInfoPresenterProvider = appointmentInfoPresenterProvider;
  }

  public static MembersInjector<VDAppointmentActivity> create(Provider<VDAppointmentInfoPresenter> appointmentInfoPresenterProvider) {
    return new VDAppointmentActivity_MembersInjector(appointmentInfoPresenterProvider);
  }

  @Override
  public void injectMembers(VDAppointmentActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Whatever instance the provider returns is assigned on each call.
    instance.appointmentInfoPresenter = appointmentInfoPresenterProvider.get();
  }

  public static void injectAppointmentInfoPresenter(VDAppointmentActivity instance, Provider<VDAppointmentInfoPresenter> appointmentInfoPresenterProvider) {
    instance.appointmentInfoPresenter = appointmentInfoPresenterProvider.get();
  }
}
