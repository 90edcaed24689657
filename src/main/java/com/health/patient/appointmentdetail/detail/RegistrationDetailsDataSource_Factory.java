/*
 * Supplies RegistrationDetailsDataSource instances to Dagger. Each get() call takes a
 * RegistrationApi from the stored provider and builds a new data source, so nothing is cached and
 * every call returns a distinct instance.
 */
package com.health.patient.appointmentdetail.detail;

import com.health.patient.appointmentdetail.RegistrationApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RegistrationDetailsDataSource_Factory implements Factory<RegistrationDetailsDataSource> {
  private final Provider<RegistrationApi> registrationApiProvider;

  public RegistrationDetailsDataSource_Factory(Provider<RegistrationApi> registrationApiProvider) {
    // The assert only runs when Java assertions are enabled. Without them a null provider is
    // stored and fails later, at get().
    assert registrationApiProvider != null;
    this.registrationApiProvider = registrationApiProvider;
  }

  @Override
  public RegistrationDetailsDataSource get() {
    return new RegistrationDetailsDataSource(registrationApiProvider.get());
  }

  public static Factory<RegistrationDetailsDataSource> create(
      Provider<RegistrationApi> registrationApiProvider) {
    return new RegistrationDetailsDataSource_Factory(registrationApiProvider);
  }
}
