/*
 * Dagger factory that builds a new Presenter on every get(), taking a View and a Context from its
 * providers at that moment.
 */
package com.health.patient.hospitalizationbills.hospitalbillactivityv2;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class Presenter_Factory implements Factory<Presenter> {
  private final Provider<Presenter.View> viewProvider;

  private final Provider<Context> contextProvider;

  public Presenter_Factory(
    Provider<Presenter.View> viewProvider,
    Provider<Context> contextProvider) {
    // These assertions reject null providers only when Java assertions are enabled.
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public Presenter get() {
    return new Presenter(viewProvider.get(), contextProvider.get());
  }

  /**
   * Static entry point with the same effect as calling the constructor.
   */
  public static Factory<Presenter> create(
    Provider<Presenter.View> viewProvider,
    Provider<Context> contextProvider) {
    return new Presenter_Factory(viewProvider, contextProvider);
  }
}
