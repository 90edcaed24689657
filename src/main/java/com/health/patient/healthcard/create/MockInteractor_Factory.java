/*
 * Supplies MockInteractor instances for Dagger. Each get builds a new MockInteractor from the
 * context provider's current value, so nothing is shared between calls.
 */
package com.health.patient.healthcard.create;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MockInteractor_Factory implements Factory<MockInteractor> {
  private final Provider<Context> contextProvider;

  public MockInteractor_Factory(Provider<Context> contextProvider) {
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public MockInteractor get() {
    return new MockInteractor(contextProvider.get());
  }

  /**
   * Static entry point for wiring code; it wraps the given provider without calling it.
   */
  public static Factory<MockInteractor> create(Provider<Context> contextProvider) {
    return new MockInteractor_Factory(contextProvider);
  }
}
