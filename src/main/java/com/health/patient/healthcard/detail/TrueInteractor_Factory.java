/*
 * Supplies a detail-package TrueInteractor for injection. Each get builds a new instance, and with
 * it a new HealthCardDataSource, from the Context the provider returns.
 */
package com.health.patient.healthcard.detail;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TrueInteractor_Factory implements Factory<TrueInteractor> {
  private final Provider<Context> contextProvider;

  public TrueInteractor_Factory(Provider<Context> contextProvider) {  
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public TrueInteractor get() {  
    return new TrueInteractor(contextProvider.get());
  }

  public static Factory<TrueInteractor> create(Provider<Context> contextProvider) {  
    return new TrueInteractor_Factory(contextProvider);
  }
}
