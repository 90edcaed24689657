/*
 * Supplies HospitalDataSource instances for dependency injection, building each one from the
 * Context its provider returns.
 */
package com.health.patient.hospitalizationbills.hospitalinfo;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HospitalDataSource_Factory implements Factory<HospitalDataSource> {
  private final Provider<Context> contextProvider;

  public HospitalDataSource_Factory(Provider<Context> contextProvider) {
    // Java assert checks this only when assertions are enabled; otherwise a null provider fails
    // later, in get().
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public HospitalDataSource get() {
    return new HospitalDataSource(contextProvider.get());
  }

  public static Factory<HospitalDataSource> create(Provider<Context> contextProvider) {
    return new HospitalDataSource_Factory(contextProvider);
  }
}
