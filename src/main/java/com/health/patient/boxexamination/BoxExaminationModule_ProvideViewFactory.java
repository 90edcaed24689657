/*
 * Dagger factory that supplies the Presenter.View held by BoxExaminationModule.
 */
package com.health.patient.boxexamination;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BoxExaminationModule_ProvideViewFactory implements Factory<Presenter.View> {
  private final BoxExaminationModule module;

  public BoxExaminationModule_ProvideViewFactory(BoxExaminationModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Presenter.View get() {
    // The view binding is non-@Nullable, so a null from provideView fails here with this message.
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * The component calls this to wrap the module in a view factory.
   */
  public static Factory<Presenter.View> create(BoxExaminationModule module) {
    return new BoxExaminationModule_ProvideViewFactory(module);
  }
}
