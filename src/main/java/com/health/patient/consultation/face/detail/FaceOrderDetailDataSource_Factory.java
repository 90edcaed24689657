/*
 * Supplies FaceOrderDetailDataSource instances on demand. get() creates a new data source around
 * whatever API object the provider returns.
 */
package com.health.patient.consultation.face.detail;

import com.seldavio.http.BinHaiMembershipApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FaceOrderDetailDataSource_Factory
    implements Factory<FaceOrderDetailDataSource> {
  private final Provider<BinHaiMembershipApi> binHaiMembershipApiProvider;

  public FaceOrderDetailDataSource_Factory(
      Provider<BinHaiMembershipApi> binHaiMembershipApiProvider) {
    assert binHaiMembershipApiProvider != null;
    // The provider is stored rather than resolved here, so the API is looked up only when get() is
    // called.
    this.binHaiMembershipApiProvider = binHaiMembershipApiProvider;
  }

  @Override
  public FaceOrderDetailDataSource get() {
    // Each call returns a separate data source; reuse depends only on the API provider.
    return new FaceOrderDetailDataSource(binHaiMembershipApiProvider.get());
  }

  public static Factory<FaceOrderDetailDataSource> create(
      Provider<BinHaiMembershipApi> binHaiMembershipApiProvider) {
    return new FaceOrderDetailDataSource_Factory(binHaiMembershipApiProvider);
  }
}
