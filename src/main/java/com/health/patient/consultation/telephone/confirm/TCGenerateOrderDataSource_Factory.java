/*
 * Supplies TCGenerateOrderDataSource instances to Dagger. Each get call constructs a new one with
 * the API that the provider returns at that moment, and create is a static shortcut to the
 * constructor.
 */
package com.health.patient.consultation.telephone.confirm;

import com.seldavio.http.BinHaiMembershipApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TCGenerateOrderDataSource_Factory implements Factory<TCGenerateOrderDataSource> {
  private final Provider<BinHaiMembershipApi> binHaiMembershipApiProvider;

  public TCGenerateOrderDataSource_Factory(Provider<BinHaiMembershipApi> binHaiMembershipApiProvider) {
    // Guarded only by assert, which takes effect only when assertions are enabled.
    assert binHaiMembershipApiProvider != null;
    this.binHaiMembershipApiProvider = binHaiMembershipApiProvider;
  }

  @Override
  public TCGenerateOrderDataSource get() {
    return new TCGenerateOrderDataSource(binHaiMembershipApiProvider.get());
  }

  public static Factory<TCGenerateOrderDataSource> create(
      Provider<BinHaiMembershipApi> binHaiMembershipApiProvider) {
    return new TCGenerateOrderDataSource_Factory(binHaiMembershipApiProvider);
  }
}
