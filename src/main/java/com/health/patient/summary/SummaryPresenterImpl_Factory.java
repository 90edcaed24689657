/*
 * Dagger factory that builds a new SummaryPresenterImpl on each get, taking the view and the
 * context from their providers at that moment.
 */
package com.health.patient.summary;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SummaryPresenterImpl_Factory implements Factory<SummaryPresenterImpl> {
  private final Provider<SummaryContact.SummaryView> summaryViewProvider;

  private final Provider<Context> contextProvider;

  public SummaryPresenterImpl_Factory(
      Provider<SummaryContact.SummaryView> summaryViewProvider, Provider<Context> contextProvider) {
    // These asserts run only when Java assertions are enabled; otherwise a null provider passes
    // here and fails when get is called.
    assert summaryViewProvider != null;
    this.summaryViewProvider = summaryViewProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public SummaryPresenterImpl get() {
    return new SummaryPresenterImpl(summaryViewProvider.get(), contextProvider.get());
  }

  /**
   * Only wraps the constructor, with the same two providers.
   */
  public static Factory<SummaryPresenterImpl> create(
      Provider<SummaryContact.SummaryView> summaryViewProvider, Provider<Context> contextProvider) {
    return new SummaryPresenterImpl_Factory(summaryViewProvider, contextProvider);
  }
}
