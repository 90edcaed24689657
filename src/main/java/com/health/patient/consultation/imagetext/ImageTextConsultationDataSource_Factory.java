/*
 * Provider that builds a new data source on every get, each time taking the API from the given
 * provider.
 */
package com.health.patient.consultation.imagetext;

import com.seldavio.http.BinHaiMembershipApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ImageTextConsultationDataSource_Factory
    implements Factory<ImageTextConsultationDataSource> {
  private final Provider<BinHaiMembershipApi> binHaiMembershipApiProvider;

  public ImageTextConsultationDataSource_Factory(
      Provider<BinHaiMembershipApi> binHaiMembershipApiProvider) {
    assert binHaiMembershipApiProvider != null;
    this.binHaiMembershipApiProvider = binHaiMembershipApiProvider;
  }

  @Override
  public ImageTextConsultationDataSource get() {
    // Nothing is cached here; whether the API instance is shared depends on the provider passed to
    // create.
    return new ImageTextConsultationDataSource(binHaiMembershipApiProvider.get());
  }

  public static Factory<ImageTextConsultationDataSource> create(
      Provider<BinHaiMembershipApi> binHaiMembershipApiProvider) {
    return new ImageTextConsultationDataSource_Factory(binHaiMembershipApiProvider);
  }
}
