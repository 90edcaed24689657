/*
 * Builds AppointmentRegDetailsPresenter for injection. It takes a RegistrationApi from its
 * provider on each get() and runs the members injector on the new instance before returning it.
 */
package com.health.patient.appointmentdetail.detail;

import com.health.patient.appointmentdetail.RegistrationApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class AppointmentRegDetailsPresenter_Factory implements Factory<AppointmentRegDetailsPresenter> {
  private final MembersInjector<AppointmentRegDetailsPresenter> appointmentRegDetailsPresenterMembersInjector;
  private final Provider<RegistrationApi> registrationApiProvider;

  public AppointmentRegDetailsPresenter_Factory(
      MembersInjector<AppointmentRegDetailsPresenter> appointmentRegDetailsPresenterMembersInjector, Provider<RegistrationApi> registrationApiProvider) {  
    // These null checks apply only when assertions are enabled.
    assert appointmentRegDetailsPresenterMembersInjector != null;
    this.appointmentRegDetailsPresenterMembersInjector = appointmentRegDetailsPresenterMembersInjector;
    assert registrationApiProvider != null;
    this.registrationApiProvider = registrationApiProvider;
  }

  @Override
  public AppointmentRegDetailsPresenter get() {  
    // Not cached: every call returns a new presenter. With the no-op injector the components pass,
    // the presenter comes back as constructed.
    return MembersInjectors.injectMembers(appointmentRegDetailsPresenterMembersInjector, new AppointmentRegDetailsPresenter(registrationApiProvider.get()));
  }

  /**
   * Static constructor the components use when they assemble their providers.
   */
  public static Factory<AppointmentRegDetailsPresenter> create(MembersInjector<AppointmentRegDetailsPresenter> appointmentRegDetailsPresenterMembersInjector, Provider<RegistrationApi> registrationApiProvider) {  
    return new AppointmentRegDetailsPresenter_Factory(appointmentRegDetailsPresenterMembersInjector, registrationApiProvider);
  }
}
