/*
 * Dagger factory that builds a FaceConsultationDataSource from a provided membership API.
 */
package com.health.patient.consultation.face;

import com.seldavio.http.BinHaiMembershipApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FaceConsultationDataSource_Factory implements Factory<FaceConsultationDataSource> {
  private final Provider<BinHaiMembershipApi> binHaiMembershipApiProvider;

  public FaceConsultationDataSource_Factory(
      Provider<BinHaiMembershipApi> binHaiMembershipApiProvider) {
    // Checked only when Java assertions are enabled; otherwise a null provider fails later, in
    // get.
    assert binHaiMembershipApiProvider != null;
    this.binHaiMembershipApiProvider = binHaiMembershipApiProvider;
  }

  @Override
  public FaceConsultationDataSource get() {
    // Makes a new data source on every call and asks the provider for the API each time, so any
    // sharing depends on how that provider is scoped.
    return new FaceConsultationDataSource(binHaiMembershipApiProvider.get());
  }

  public static Factory<FaceConsultationDataSource> create(
      Provider<BinHaiMembershipApi> binHaiMembershipApiProvider) {
    return new FaceConsultationDataSource_Factory(binHaiMembershipApiProvider);
  }
}
