/*
 * Supplies SummaryContact.SummaryView from RecyclerSummaryPresenterModule to Dagger. If the module
 * returns null, get throws a NullPointerException with the quoted message instead of injecting
 * null.
 */
package com.health.patient.tabsummary;

import com.health.patient.summary.SummaryContact;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RecyclerSummaryPresenterModule_ProvideSummaryViewFactory
    implements Factory<SummaryContact.SummaryView> {
  private final RecyclerSummaryPresenterModule module;

  public RecyclerSummaryPresenterModule_ProvideSummaryViewFactory(RecyclerSummaryPresenterModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public SummaryContact.SummaryView get() {
    // The module is asked again on every get; nothing is cached here.
    return Preconditions.checkNotNull(
        module.provideSummaryView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SummaryContact.SummaryView> create(RecyclerSummaryPresenterModule module) {
    return new RecyclerSummaryPresenterModule_ProvideSummaryViewFactory(module);
  }
}
