/*
 * Supplies CancelAppointmentRegDataSource instances to dependency injection, taking a
 * RegistrationApi from its provider each time one is requested.
 */
package com.health.patient.appointmentdetail.cancel;

import com.health.patient.appointmentdetail.RegistrationApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CancelAppointmentRegDataSource_Factory implements Factory<CancelAppointmentRegDataSource> {
  private final Provider<RegistrationApi> registrationApiProvider;

  public CancelAppointmentRegDataSource_Factory(Provider<RegistrationApi> registrationApiProvider) {  
    // The check runs only when the JVM has assertions enabled; otherwise a null provider fails
    // later, in get().
    assert registrationApiProvider != null;
    this.registrationApiProvider = registrationApiProvider;
  }

  @Override
  public CancelAppointmentRegDataSource get() {  
    // Nothing is cached: each call builds a new data source.
    return new CancelAppointmentRegDataSource(registrationApiProvider.get());
  }

  public static Factory<CancelAppointmentRegDataSource> create(Provider<RegistrationApi> registrationApiProvider) {  
    return new CancelAppointmentRegDataSource_Factory(registrationApiProvider);
  }
}
