/*
 * Adapts UnifiedResultActivityModule.provideView to a Factory so the dependency graph can obtain
 * the payment result view. Nothing is cached, so each get asks the module again.
 */
package com.health.patient.util.dagger;

import com.health.patient.paymentresult.PaymentResultContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UnifiedResultActivityModule_ProvideViewFactory
    implements Factory<PaymentResultContract.PaymentResultView> {
  private final UnifiedResultActivityModule module;

  public UnifiedResultActivityModule_ProvideViewFactory(UnifiedResultActivityModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public PaymentResultContract.PaymentResultView get() {
    // checkNotNull turns a null view from the module into an immediate NullPointerException with
    // this message.
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PaymentResultContract.PaymentResultView> create(UnifiedResultActivityModule module) {
    return new UnifiedResultActivityModule_ProvideViewFactory(module);
  }
}
