/*
 * Supplies the Context from HealthCardModule to Dagger. It asks the module on every get and throws
 * instead of returning null.
 */
package com.health.patient.healthcard.list;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HealthCardModule_ProvideContextFactory implements Factory<Context> {
  private final HealthCardModule module;

  public HealthCardModule_ProvideContextFactory(HealthCardModule module) {
    // The assert checks for a null module only when Java assertions are enabled.
    assert module != null;
    this.module = module;
  }

  @Override
  public Context get() {
    return Preconditions.checkNotNull(
        module.provideContext(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Context> create(HealthCardModule module) {
    return new HealthCardModule_ProvideContextFactory(module);
  }
}
