/*
 * Fills the two presenter fields of RegistrationDetailsFragment from Dagger providers. The
 * constructor keeps one provider per field. injectMembers asks each provider for a value on every
 * call and writes it straight into the fragment's fields, so those fields must be visible from
 * this package. The static helper sets only the registration presenter.
 */
package com.health.patient.appointmentdetail;

import com.health.patient.appointmentdetail.cancel.CancelAppointmentRegPresenter;
import com.health.patient.appointmentdetail.detail.RegistrationDetailsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RegistrationDetailsFragment_MembersInjector implements MembersInjector<RegistrationDetailsFragment> {
  private final Provider<CancelAppointmentRegPresenter> cancelAppointmentRegPresenterProvider;

  private final Provider<RegistrationDetailsPresenter> registrationDetailsPresenterProvider;

  public RegistrationDetailsFragment_MembersInjector(Provider<CancelAppointmentRegPresenter> cancelAppointmentRegPresenterProvider, Provider<RegistrationDetailsPresenter> registrationDetailsPresenterProvider) {
    // An assert runs only when assertions are enabled; otherwise a null provider fails later,
    // inside injectMembers.
    assert cancelAppointmentRegPresenterProvider != null;
    this.cancelAppointmentRegPresenterProvider = cancelAppointmentRegPresenterProvider;
    assert registrationDetailsPresenterProvider != null;
    this.registrationDetailsPresenterProvider = registrationDetailsPresenterProvider;
  }

  public static MembersInjector<RegistrationDetailsFragment> create(Provider<CancelAppointmentRegPresenter> cancelAppointmentRegPresenterProvider, Provider<RegistrationDetailsPresenter> registrationDetailsPresenterProvider) {
    return new RegistrationDetailsFragment_MembersInjector(cancelAppointmentRegPresenterProvider, registrationDetailsPresenterProvider);
  }

  @Override
  public void injectMembers(RegistrationDetailsFragment instance) {
    // A null target fails here with a clear message, not at the first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection calls get again, so how many presenter instances exist depends on the
    // provider's scoping.
    instance.cancelAppointmentRegPresenter = cancelAppointmentRegPresenterProvider.get();
    instance.registrationDetailsPresenter = registrationDetailsPresenterProvider.get();
  }

  /**
   * Sets just the registration presenter on an existing instance, leaving the cancel presenter as
   * it was.
   */
  public static void injectRegistrationDetailsPresenter(RegistrationDetailsFragment instance, Provider<RegistrationDetailsPresenter> registrationDetailsPresenterProvider) {
    instance.registrationDetailsPresenter = registrationDetailsPresenterProvider.get();
  }
}
