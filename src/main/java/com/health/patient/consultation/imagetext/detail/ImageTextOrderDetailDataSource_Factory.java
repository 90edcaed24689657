/*
 * Creates ImageTextOrderDetailDataSource instances for dependency injection. Each get() builds a
 * new data source around whatever API the provider returns, with nothing cached here.
 */
package com.health.patient.consultation.imagetext.detail;

import com.seldavio.http.BinHaiMembershipApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ImageTextOrderDetailDataSource_Factory
    implements Factory<ImageTextOrderDetailDataSource> {
  private final Provider<BinHaiMembershipApi> binHaiMembershipApiProvider;

  public ImageTextOrderDetailDataSource_Factory(
      Provider<BinHaiMembershipApi> binHaiMembershipApiProvider) {
    // This check runs only with JVM assertions enabled.
    assert binHaiMembershipApiProvider != null;
    this.binHaiMembershipApiProvider = binHaiMembershipApiProvider;
  }

  @Override
  public ImageTextOrderDetailDataSource get() {
    return new ImageTextOrderDetailDataSource(binHaiMembershipApiProvider.get());
  }

  /**
   * Static shortcut to the constructor, returned behind the Factory interface.
   */
  public static Factory<ImageTextOrderDetailDataSource> create(
      Provider<BinHaiMembershipApi> binHaiMembershipApiProvider) {
    return new ImageTextOrderDetailDataSource_Factory(binHaiMembershipApiProvider);
  }
}
