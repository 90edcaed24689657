/*
 * Dagger factory that creates a new TCOrderDetailDataSource on each get(), taking the membership
 * API from its provider at that moment. The factory holds no instance itself, so whether calls
 * share an API object depends only on the provider given to create().
 */
package com.health.patient.consultation.telephone.detail;

import com.seldavio.http.BinHaiMembershipApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TCOrderDetailDataSource_Factory implements Factory<TCOrderDetailDataSource> {
  private final Provider<BinHaiMembershipApi> binHaiMembershipApiProvider;

  public TCOrderDetailDataSource_Factory(
      Provider<BinHaiMembershipApi> binHaiMembershipApiProvider) {
    assert binHaiMembershipApiProvider != null;
    this.binHaiMembershipApiProvider = binHaiMembershipApiProvider;
  }

  @Override
  public TCOrderDetailDataSource get() {
    return new TCOrderDetailDataSource(binHaiMembershipApiProvider.get());
  }

  public static Factory<TCOrderDetailDataSource> create(
      Provider<BinHaiMembershipApi> binHaiMembershipApiProvider) {
    return new TCOrderDetailDataSource_Factory(binHaiMembershipApiProvider);
  }
}
