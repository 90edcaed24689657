/*
 * Dagger factory that yields the presenter's interactor by calling
 * HealthCardModule.provideInteractor with a context taken from the context provider.
 */
package com.health.patient.healthcard.list;

import android.content.Context;

import com.health.patient.helper.Presenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HealthCardModule_ProvideInteractorFactory implements Factory<Presenter.Interactor> {
  private final HealthCardModule module;
  private final Provider<Context> contextProvider;

  public HealthCardModule_ProvideInteractorFactory(HealthCardModule module, Provider<Context> contextProvider) {  
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public Presenter.Interactor get() {  
    // Each get builds a fresh interactor. If the module returns null, it throws
    // NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideInteractor(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Presenter.Interactor> create(HealthCardModule module, Provider<Context> contextProvider) {  
    return new HealthCardModule_ProvideInteractorFactory(module, contextProvider);
  }
}
