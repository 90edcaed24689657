/*
 * Dagger factory that calls VDDoctorsModule.provideDate on each get. A null date is rejected with
 * a NullPointerException carrying the message shown, so a fragment opened without a date fails
 * when its presenter is built.
 */
package com.health.patient.videodiagnosis.schedule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class VDDoctorsModule_ProvideDateFactory implements Factory<String> {
  private final VDDoctorsModule module;

  public VDDoctorsModule_ProvideDateFactory(VDDoctorsModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public String get() {
    return Preconditions.checkNotNull(
        module.provideDate(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<String> create(VDDoctorsModule module) {
    return new VDDoctorsModule_ProvideDateFactory(module);
  }
}
