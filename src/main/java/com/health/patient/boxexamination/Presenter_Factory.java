/*
 * Factory that builds a Presenter from a view provider and a context provider, both required to be
 * non-null by the constructor's asserts.
 */
package com.health.patient.boxexamination;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class Presenter_Factory implements Factory<Presenter> {
  private final Provider<Presenter.View> viewProvider;

  private final Provider<Context> contextProvider;

  public Presenter_Factory(
      Provider<Presenter.View> viewProvider, Provider<Context> contextProvider) {
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public Presenter get() {
    // Nothing is cached: every get call creates a new Presenter, and with it a new TrueInteractor
    // and data source.
    return new Presenter(viewProvider.get(), contextProvider.get());
  }

  public static Factory<Presenter> create(
      Provider<Presenter.View> viewProvider, Provider<Context> contextProvider) {
    return new Presenter_Factory(viewProvider, contextProvider);
  }
}
