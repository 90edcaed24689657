/*
 * Dagger factory that builds a CancelFamilyDoctorDataSource from the Context its provider yields.
 */
package com.health.patient.familydoctor.cancel;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CancelFamilyDoctorDataSource_Factory implements Factory<CancelFamilyDoctorDataSource> {
  private final Provider<Context> contextProvider;

  public CancelFamilyDoctorDataSource_Factory(Provider<Context> contextProvider) {
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public CancelFamilyDoctorDataSource get() {
    // Each get call constructs a fresh data source, and with it a new request utility; nothing is
    // cached here.
    return new CancelFamilyDoctorDataSource(contextProvider.get());
  }

  public static Factory<CancelFamilyDoctorDataSource> create(
      Provider<Context> contextProvider) {
    return new CancelFamilyDoctorDataSource_Factory(contextProvider);
  }
}
