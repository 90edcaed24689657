/*
 * Supplies the Application to Dagger by asking the wrapped module on each get() call, and turns a
 * null result into a NullPointerException that carries the given message.
 */
package com.health.patient;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvidePatientApplicationFactory implements Factory<Application> {
  private final ApplicationModule module;

  public ApplicationModule_ProvidePatientApplicationFactory(ApplicationModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Application get() {
    return Preconditions.checkNotNull(
        module.providePatientApplication(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point that wraps a module; each call makes a separate factory around the same
   * module.
   */
  public static Factory<Application> create(ApplicationModule module) {
    return new ApplicationModule_ProvidePatientApplicationFactory(module);
  }
}
