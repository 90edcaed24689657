/*
 * Builds AppointmentAdapter for Dagger. get() takes a Context from the provider and constructs a
 * new adapter, then runs the members injector on it before returning. create() is a static
 * equivalent of the constructor, and nothing is cached between calls.
 */
package com.health.patient.appointmentlist;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class AppointmentAdapter_Factory implements Factory<AppointmentAdapter> {
  private final MembersInjector<AppointmentAdapter> appointmentAdapterMembersInjector;

  private final Provider<Context> contextProvider;

  public AppointmentAdapter_Factory(
      MembersInjector<AppointmentAdapter> appointmentAdapterMembersInjector,
      Provider<Context> contextProvider) {
    // These asserts only fire with assertions enabled. Otherwise a null dependency fails later,
    // inside get().
    assert appointmentAdapterMembersInjector != null;
    this.appointmentAdapterMembersInjector = appointmentAdapterMembersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public AppointmentAdapter get() {
    // Constructor first, then member injection on that same instance, so each get() returns a
    // fresh adapter.
    return MembersInjectors.injectMembers(
        appointmentAdapterMembersInjector, new AppointmentAdapter(contextProvider.get()));
  }

  public static Factory<AppointmentAdapter> create(
      MembersInjector<AppointmentAdapter> appointmentAdapterMembersInjector,
      Provider<Context> contextProvider) {
    return new AppointmentAdapter_Factory(appointmentAdapterMembersInjector, contextProvider);
  }
}
