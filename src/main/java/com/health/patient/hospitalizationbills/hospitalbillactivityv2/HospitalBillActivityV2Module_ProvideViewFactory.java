/*
 * Supplies the presentation view from the module for injection: each get() call asks the module's
 * provideView() anew, with no caching, and throws a NullPointerException with the given message if
 * it returns null.
 */
package com.health.patient.hospitalizationbills.hospitalbillactivityv2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HospitalBillActivityV2Module_ProvideViewFactory implements Factory<Presenter.View> {
  private final HospitalBillActivityV2Module module;

  public HospitalBillActivityV2Module_ProvideViewFactory(HospitalBillActivityV2Module module) {
    // The assert runs only when the JVM has assertions enabled.
    assert module != null;
    this.module = module;
  }

  @Override
  public Presenter.View get() {
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Presenter.View> create(HospitalBillActivityV2Module module) {
    return new HospitalBillActivityV2Module_ProvideViewFactory(module);
  }
}
