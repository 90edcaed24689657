/*
 * Supplies a create-package TrueInteractor for injection. Each get call builds a new instance from
 * whatever Context the provider returns at that moment, so nothing is cached between calls.
 */
package com.health.patient.healthcard.create;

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
