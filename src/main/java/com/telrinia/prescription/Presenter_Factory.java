/*
 * Dagger factory that builds a new Presenter on every get call, pulling a progress view, detail
 * view and Context from its three providers. create is the static entry point, and the constructor
 * only asserts that the providers are non-null, which is checked only when Java assertions are
 * enabled.
 */
package com.telrinia.prescription;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class Presenter_Factory implements Factory<Presenter> {
  private final Provider<Presenter.ProgressView> progressViewProvider;

  private final Provider<Presenter.GetPrescriptionDetailInfoView> getPrescriptionDetailInfoViewProvider;

  private final Provider<Context> contextProvider;

  public Presenter_Factory(
      Provider<Presenter.ProgressView> progressViewProvider,
      Provider<Presenter.GetPrescriptionDetailInfoView> getPrescriptionDetailInfoViewProvider,
      Provider<Context> contextProvider) {  
    assert progressViewProvider != null;
    this.progressViewProvider = progressViewProvider;
    assert getPrescriptionDetailInfoViewProvider != null;
    this.getPrescriptionDetailInfoViewProvider = getPrescriptionDetailInfoViewProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public Presenter get() {  
    // Providers are read at get time, not at construction, so each Presenter receives whatever
    // they supply at that moment.
    return new Presenter(progressViewProvider.get(), getPrescriptionDetailInfoViewProvider.get(), contextProvider.get());
  }

  public static Factory<Presenter> create(
      Provider<Presenter.ProgressView> progressViewProvider,
      Provider<Presenter.GetPrescriptionDetailInfoView> getPrescriptionDetailInfoViewProvider,
      Provider<Context> contextProvider) {  
    return new Presenter_Factory(progressViewProvider, getPrescriptionDetailInfoViewProvider, contextProvider);
  }
}
