/*
 * Supplies the Context from CreateHealthCardActivityModule to Dagger. It calls provideContext on
 * every get and refuses a null result.
 */
package com.health.patient.healthcard.create;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CreateHealthCardActivityModule_ProvideContextFactory implements Factory<Context> {
  private final CreateHealthCardActivityModule module;

  public CreateHealthCardActivityModule_ProvideContextFactory(CreateHealthCardActivityModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Context get() {
    // A null Context from the module throws a NullPointerException with this message instead of
    // being injected.
    return Preconditions.checkNotNull(
        module.provideContext(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Context> create(CreateHealthCardActivityModule module) {
    return new CreateHealthCardActivityModule_ProvideContextFactory(module);
  }
}
