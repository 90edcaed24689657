/*
 * Creates CancelAppointmentRegPresenter for injection. Each get() takes a Context and a
 * RegistrationApi from their providers, constructs a presenter, and runs the members injector on
 * it before returning it. The three collaborators are fixed at construction.
 */
package com.health.patient.appointmentdetail.cancel;

import android.content.Context;

import com.health.patient.appointmentdetail.RegistrationApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class CancelAppointmentRegPresenter_Factory implements Factory<CancelAppointmentRegPresenter> {
  private final MembersInjector<CancelAppointmentRegPresenter> cancelAppointmentRegPresenterMembersInjector;
  private final Provider<Context> contextProvider;
  private final Provider<RegistrationApi> registrationApiProvider;

  public CancelAppointmentRegPresenter_Factory(
      MembersInjector<CancelAppointmentRegPresenter> cancelAppointmentRegPresenterMembersInjector, Provider<Context> contextProvider, Provider<RegistrationApi> registrationApiProvider) {  
    // These asserts reject null arguments only when assertions are enabled.
    assert cancelAppointmentRegPresenterMembersInjector != null;
    this.cancelAppointmentRegPresenterMembersInjector = cancelAppointmentRegPresenterMembersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert registrationApiProvider != null;
    this.registrationApiProvider = registrationApiProvider;
  }

  @Override
  public CancelAppointmentRegPresenter get() {  
    // Not cached, so every call yields a new presenter. Both components in this package pass a
    // no-op members injector, so the instance comes back as the constructor built it.
    return MembersInjectors.injectMembers(cancelAppointmentRegPresenterMembersInjector, new CancelAppointmentRegPresenter(contextProvider.get(), registrationApiProvider.get()));
  }

  /**
   * Static entry point the components use to wire this factory into their provider graph.
   */
  public static Factory<CancelAppointmentRegPresenter> create(MembersInjector<CancelAppointmentRegPresenter> cancelAppointmentRegPresenterMembersInjector, Provider<Context> contextProvider, Provider<RegistrationApi> registrationApiProvider) {  
    return new CancelAppointmentRegPresenter_Factory(cancelAppointmentRegPresenterMembersInjector, contextProvider, registrationApiProvider);
  }
}
