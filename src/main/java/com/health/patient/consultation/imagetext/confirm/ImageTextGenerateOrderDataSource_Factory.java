/*
 * Builds ImageTextGenerateOrderDataSource instances for injection, pulling the membership API from
 * the given provider each time.
 */
package com.health.patient.consultation.imagetext.confirm;

import com.seldavio.http.BinHaiMembershipApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ImageTextGenerateOrderDataSource_Factory
    implements Factory<ImageTextGenerateOrderDataSource> {
  private final Provider<BinHaiMembershipApi> binHaiMembershipApiProvider;

  public ImageTextGenerateOrderDataSource_Factory(
      Provider<BinHaiMembershipApi> binHaiMembershipApiProvider) {
    assert binHaiMembershipApiProvider != null;
    // The provider itself is stored, not resolved, so the API is only fetched when get runs.
    this.binHaiMembershipApiProvider = binHaiMembershipApiProvider;
  }

  @Override
  public ImageTextGenerateOrderDataSource get() {
    // There is no caching here, so each get call returns a new data source.
    return new ImageTextGenerateOrderDataSource(binHaiMembershipApiProvider.get());
  }

  public static Factory<ImageTextGenerateOrderDataSource> create(
      Provider<BinHaiMembershipApi> binHaiMembershipApiProvider) {
    return new ImageTextGenerateOrderDataSource_Factory(binHaiMembershipApiProvider);
  }
}
