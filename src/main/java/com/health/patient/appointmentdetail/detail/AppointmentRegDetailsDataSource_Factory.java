/*
 * Supplies AppointmentRegDetailsDataSource instances to dependency injection, taking a
 * RegistrationApi from its provider on every request.
 */
package com.health.patient.appointmentdetail.detail;

import com.health.patient.appointmentdetail.RegistrationApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppointmentRegDetailsDataSource_Factory implements Factory<AppointmentRegDetailsDataSource> {
  private final Provider<RegistrationApi> registrationApiProvider;

  public AppointmentRegDetailsDataSource_Factory(Provider<RegistrationApi> registrationApiProvider) {  
    // The check is active only when the JVM runs with assertions enabled.
    assert registrationApiProvider != null;
    this.registrationApiProvider = registrationApiProvider;
  }

  @Override
  public AppointmentRegDetailsDataSource get() {  
    // Not cached: each call builds a new data source.
    return new AppointmentRegDetailsDataSource(registrationApiProvider.get());
  }

  public static Factory<AppointmentRegDetailsDataSource> create(Provider<RegistrationApi> registrationApiProvider) {  
    return new AppointmentRegDetailsDataSource_Factory(registrationApiProvider);
  }
}
