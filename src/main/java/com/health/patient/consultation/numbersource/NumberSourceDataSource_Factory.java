/*
 * Factory that makes a new NumberSourceDataSource from the provided Context on every get call;
 * create wraps a context provider into such a factory.
 */
package com.health.patient.consultation.numbersource;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NumberSourceDataSource_Factory implements Factory<NumberSourceDataSource> {
  private final Provider<Context> contextProvider;

  public NumberSourceDataSource_Factory(Provider<Context> contextProvider) {
    // Checked only when Java assertions are enabled.
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public NumberSourceDataSource get() {
    return new NumberSourceDataSource(contextProvider.get());
  }

  public static Factory<NumberSourceDataSource> create(Provider<Context> contextProvider) {
    return new NumberSourceDataSource_Factory(contextProvider);
  }
}
