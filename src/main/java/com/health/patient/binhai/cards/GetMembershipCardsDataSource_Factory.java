/*
 * A Dagger factory that builds a new GetMembershipCardsDataSource on every get(), taking the API
 * from its provider at that moment.
 */
package com.health.patient.binhai.cards;

import com.seldavio.http.BinHaiMembershipApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetMembershipCardsDataSource_Factory
    implements Factory<GetMembershipCardsDataSource> {
  private final Provider<BinHaiMembershipApi> binHaiMembershipApiProvider;

  public GetMembershipCardsDataSource_Factory(
      Provider<BinHaiMembershipApi> binHaiMembershipApiProvider) {
    // This check works only with assertions enabled; otherwise a null provider fails later, inside
    // get().
    assert binHaiMembershipApiProvider != null;
    this.binHaiMembershipApiProvider = binHaiMembershipApiProvider;
  }

  @Override
  public GetMembershipCardsDataSource get() {
    return new GetMembershipCardsDataSource(binHaiMembershipApiProvider.get());
  }

  public static Factory<GetMembershipCardsDataSource> create(
      Provider<BinHaiMembershipApi> binHaiMembershipApiProvider) {
    return new GetMembershipCardsDataSource_Factory(binHaiMembershipApiProvider);
  }
}
