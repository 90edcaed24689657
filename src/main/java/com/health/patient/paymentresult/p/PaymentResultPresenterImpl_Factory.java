/*
 * Dagger factory that builds a PaymentResultPresenterImpl from a Context provider and a view
 * provider; create is the static way to obtain one.
 */
package com.health.patient.paymentresult.p;

import android.content.Context;

import com.health.patient.paymentresult.PaymentResultContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PaymentResultPresenterImpl_Factory implements Factory<PaymentResultPresenterImpl> {
  private final Provider<Context> contextProvider;

  private final Provider<PaymentResultContract.PaymentResultView> viewProvider;

  public PaymentResultPresenterImpl_Factory(
      Provider<Context> contextProvider, Provider<PaymentResultContract.PaymentResultView> viewProvider) {
    // These asserts run only when assertions are enabled; otherwise a null provider is accepted
    // here and fails later inside get().
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  @Override
  public PaymentResultPresenterImpl get() {
    // Both providers are queried on every call, and every call builds a new presenter, which in
    // turn creates its own interactor.
    return new PaymentResultPresenterImpl(contextProvider.get(), viewProvider.get());
  }

  public static Factory<PaymentResultPresenterImpl> create(
      Provider<Context> contextProvider, Provider<PaymentResultContract.PaymentResultView> viewProvider) {
    return new PaymentResultPresenterImpl_Factory(contextProvider, viewProvider);
  }
}
