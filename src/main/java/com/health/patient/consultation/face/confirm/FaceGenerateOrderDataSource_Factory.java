/*
 * Dagger factory that builds a new FaceGenerateOrderDataSource on each get(), passing it the API
 * instance the provider returns at that moment.
 */
package com.health.patient.consultation.face.confirm;

import com.seldavio.http.BinHaiMembershipApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FaceGenerateOrderDataSource_Factory
    implements Factory<FaceGenerateOrderDataSource> {
  private final Provider<BinHaiMembershipApi> binHaiMembershipApiProvider;

  public FaceGenerateOrderDataSource_Factory(
      Provider<BinHaiMembershipApi> binHaiMembershipApiProvider) {
    // This check runs only when JVM assertions are enabled. Otherwise a null provider fails later,
    // inside get().
    assert binHaiMembershipApiProvider != null;
    this.binHaiMembershipApiProvider = binHaiMembershipApiProvider;
  }

  @Override
  public FaceGenerateOrderDataSource get() {
    return new FaceGenerateOrderDataSource(binHaiMembershipApiProvider.get());
  }

  public static Factory<FaceGenerateOrderDataSource> create(
      Provider<BinHaiMembershipApi> binHaiMembershipApiProvider) {
    return new FaceGenerateOrderDataSource_Factory(binHaiMembershipApiProvider);
  }
}
