/*
 * Wraps HealthCardDetailModule.provideInteractor as a provider. Each get fetches a Context from
 * the context provider and asks the module for a fresh interactor, so no instance is reused across
 * calls.
 */
package com.health.patient.healthcard.detail;

import android.content.Context;

import com.health.patient.helper.Presenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HealthCardDetailModule_ProvideInteractorFactory implements Factory<Presenter.Interactor> {
  private final HealthCardDetailModule module;
  private final Provider<Context> contextProvider;

  public HealthCardDetailModule_ProvideInteractorFactory(HealthCardDetailModule module, Provider<Context> contextProvider) {  
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public Presenter.Interactor get() {  
    // A null from the module becomes a NullPointerException with this message instead of being
    // handed on to the presenter.
    return Preconditions.checkNotNull(
        module.provideInteractor(contextProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Presenter.Interactor> create(HealthCardDetailModule module, Provider<Context> contextProvider) {  
    return new HealthCardDetailModule_ProvideInteractorFactory(module, contextProvider);
  }
}
