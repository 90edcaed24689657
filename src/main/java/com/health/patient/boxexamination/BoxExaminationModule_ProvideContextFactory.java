/*
 * Dagger factory that returns BoxExaminationModule.provideContext each time get is called.
 */
package com.health.patient.boxexamination;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BoxExaminationModule_ProvideContextFactory implements Factory<Context> {
  private final BoxExaminationModule module;

  public BoxExaminationModule_ProvideContextFactory(BoxExaminationModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Context get() {
    // A null Context from the module throws NullPointerException with this message, because the
    // method is not @Nullable.
    return Preconditions.checkNotNull(
        module.provideContext(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static constructor used by the component to bind the module.
   */
  public static Factory<Context> create(BoxExaminationModule module) {
    return new BoxExaminationModule_ProvideContextFactory(module);
  }
}
