/*
 * Dagger factory that returns the view object held by HealthCardModule each time get is called.
 */
package com.health.patient.healthcard.list;

import com.health.patient.helper.Presenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HealthCardModule_ProvideViewFactory implements Factory<Presenter.View<HealthCardListBean>> {
  private final HealthCardModule module;

  public HealthCardModule_ProvideViewFactory(HealthCardModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public Presenter.View<HealthCardListBean> get() {  
    // A null view from the module fails here with NullPointerException instead of later inside the
    // presenter.
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Presenter.View<HealthCardListBean>> create(HealthCardModule module) {  
    return new HealthCardModule_ProvideViewFactory(module);
  }
}
