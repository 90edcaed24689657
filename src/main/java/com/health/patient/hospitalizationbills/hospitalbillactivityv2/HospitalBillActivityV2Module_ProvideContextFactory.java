/*
 * Dagger factory that hands out the Context from HospitalBillActivityV2Module.provideContext, and
 * fails with a NullPointerException if that method returns null.
 */
package com.health.patient.hospitalizationbills.hospitalbillactivityv2;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HospitalBillActivityV2Module_ProvideContextFactory implements Factory<Context> {
  private final HospitalBillActivityV2Module module;

  public HospitalBillActivityV2Module_ProvideContextFactory(HospitalBillActivityV2Module module) {
    // The assert only runs when Java assertions are enabled; otherwise a null module passes here
    // and fails later in get.
    assert module != null;
    this.module = module;
  }

  @Override
  public Context get() {
    return Preconditions.checkNotNull(
        module.provideContext(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Context> create(HospitalBillActivityV2Module module) {
    return new HospitalBillActivityV2Module_ProvideContextFactory(module);
  }
}
