/*
 * Supplies FamilyAndStarDoctorContract.View from RecyclerSummaryPresenterModule to Dagger. If the
 * module returns null, get throws a NullPointerException with the quoted message instead of
 * injecting null.
 */
package com.health.patient.tabsummary;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RecyclerSummaryPresenterModule_ProvideFamilyAndStarDoctorViewFactory
    implements Factory<FamilyAndStarDoctorContract.View> {
  private final RecyclerSummaryPresenterModule module;

  public RecyclerSummaryPresenterModule_ProvideFamilyAndStarDoctorViewFactory(RecyclerSummaryPresenterModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public FamilyAndStarDoctorContract.View get() {
    // The module is asked again on every get; nothing is cached here.
    return Preconditions.checkNotNull(
        module.provideFamilyAndStarDoctorView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FamilyAndStarDoctorContract.View> create(RecyclerSummaryPresenterModule module) {
    return new RecyclerSummaryPresenterModule_ProvideFamilyAndStarDoctorViewFactory(module);
  }
}
