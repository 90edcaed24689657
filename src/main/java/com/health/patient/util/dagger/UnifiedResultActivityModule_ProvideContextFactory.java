/*
 * Supplies the Context from UnifiedResultActivityModule to the dependency graph. It asks the
 * module's provideContext again on every get and caches nothing.
 */
package com.health.patient.util.dagger;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UnifiedResultActivityModule_ProvideContextFactory implements Factory<Context> {
  private final UnifiedResultActivityModule module;

  public UnifiedResultActivityModule_ProvideContextFactory(UnifiedResultActivityModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Context get() {
    // If the module returns null, the failure happens here as a NullPointerException carrying this
    // message, not later where the Context is used.
    return Preconditions.checkNotNull(
        module.provideContext(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Context> create(UnifiedResultActivityModule module) {
    return new UnifiedResultActivityModule_ProvideContextFactory(module);
  }
}
