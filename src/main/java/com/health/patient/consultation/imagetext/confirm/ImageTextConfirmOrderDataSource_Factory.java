/*
 * Builds ImageTextConfirmOrderDataSource instances for injection, taking the membership API from a
 * provider each time get is called.
 */
package com.health.patient.consultation.imagetext.confirm;

import com.seldavio.http.BinHaiMembershipApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ImageTextConfirmOrderDataSource_Factory
    implements Factory<ImageTextConfirmOrderDataSource> {
  private final Provider<BinHaiMembershipApi> binHaiMembershipApiProvider;

  public ImageTextConfirmOrderDataSource_Factory(
      Provider<BinHaiMembershipApi> binHaiMembershipApiProvider) {
    assert binHaiMembershipApiProvider != null;
    // The provider itself is stored, not resolved, so the API is only fetched when get runs.
    this.binHaiMembershipApiProvider = binHaiMembershipApiProvider;
  }

  @Override
  public ImageTextConfirmOrderDataSource get() {
    // Each get builds a new data source, and whether the API object is shared depends on the
    // provider passed in.
    return new ImageTextConfirmOrderDataSource(binHaiMembershipApiProvider.get());
  }

  public static Factory<ImageTextConfirmOrderDataSource> create(
      Provider<BinHaiMembershipApi> binHaiMembershipApiProvider) {
    return new ImageTextConfirmOrderDataSource_Factory(binHaiMembershipApiProvider);
  }
}
