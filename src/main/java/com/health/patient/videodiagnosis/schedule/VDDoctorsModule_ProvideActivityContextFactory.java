/*
 * Dagger factory that supplies a Context by calling VDDoctorsModule.provideActivityContext on each
 * get, and throws a NullPointerException with a message if that call returns null.
 */
package com.health.patient.videodiagnosis.schedule;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class VDDoctorsModule_ProvideActivityContextFactory implements Factory<Context> {
  private final VDDoctorsModule module;

  public VDDoctorsModule_ProvideActivityContextFactory(VDDoctorsModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Context get() {
    return Preconditions.checkNotNull(
        module.provideActivityContext(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Context> create(VDDoctorsModule module) {
    return new VDDoctorsModule_ProvideActivityContextFactory(module);
  }
}
