/*
 * Wraps HealthCardDetailModule.provideView as a provider. It asks the module anew on every get and
 * turns a null view into a NullPointerException with an explanatory message.
 */
package com.health.patient.healthcard.detail;

import com.health.patient.helper.Presenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HealthCardDetailModule_ProvideViewFactory implements Factory<Presenter.View<HealthCardDetailResult>> {
  private final HealthCardDetailModule module;

  public HealthCardDetailModule_ProvideViewFactory(HealthCardDetailModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public Presenter.View<HealthCardDetailResult> get() {  
    return Preconditions.checkNotNull(
        module.provideView(), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point the component uses to build this provider from its module.
   */
  public static Factory<Presenter.View<HealthCardDetailResult>> create(HealthCardDetailModule module) {  
    return new HealthCardDetailModule_ProvideViewFactory(module);
  }
}
