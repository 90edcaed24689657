/*
 * Dagger members injector that sets the submitAppointmentPresenter field of a
 * ConfirmVDAppointmentActivity from a Provider. injectMembers rejects a null activity and takes a
 * value from the provider on each call. The static helper makes the same assignment without the
 * null check.
 */
package com.health.patient.videodiagnosis.appointment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ConfirmVDAppointmentActivity_MembersInjector implements MembersInjector<ConfirmVDAppointmentActivity> {
  private final Provider<SubmitAppointmentPresenter> submitAppointmentPresenterProvider;

  public ConfirmVDAppointmentActivity_MembersInjector(Provider<SubmitAppointmentPresenter> submitAppointmentPresenterProvider) {  
    // This null check is an assert, so it only runs when assertions are enabled; otherwise a null
    // provider fails later, inside injectMembers.
    assert submitAppointmentPresenterProvider != null;
    this.submitAppointmentPresenterProvider = submitAppointmentPresenterProvider;
  }

  public static MembersInjector<ConfirmVDAppointmentActivity> create(Provider<SubmitAppointmentPresenter> submitAppointmentPresenterProvider) {  
      return new ConfirmVDAppointmentActivity_MembersInjector(submitAppointmentPresenterProvider);
  }

  @Override
  public void injectMembers(ConfirmVDAppointmentActivity instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Whether this is a new or a shared presenter depends on the provider passed in, not on this
    // class.
    instance.submitAppointmentPresenter = submitAppointmentPresenterProvider.get();
  }

  public static void injectSubmitAppointmentPresenter(
      ConfirmVDAppointmentActivity instance, Provider<SubmitAppointmentPresenter> submitAppointmentPresenterProvider) {
    instance.submitAppointmentPresenter = submitAppointmentPresenterProvider.get();
  }
}
