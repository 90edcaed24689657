/*
 * Supplies the Context from HealthCardDetailModule to Dagger. It asks the module again on every
 * get and throws instead of returning null.
 */
package com.health.patient.healthcard.detail;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HealthCardDetailModule_ProvideContextFactory implements Factory<Context> {
  private final HealthCardDetailModule module;

  public HealthCardDetailModule_ProvideContextFactory(HealthCardDetailModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Context get() {
    return Preconditions.checkNotNull(
        module.provideContext(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Builds a new factory around the given module on each call.
   */
  public static Factory<Context> create(HealthCardDetailModule module) {
    return new HealthCardDetailModule_ProvideContextFactory(module);
  }
}
