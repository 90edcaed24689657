/*
 * Dagger factory that builds a new UploadPicturesDataSource on every get() and takes the rest
 * client from the held provider each time. Nothing is cached here, so whether instances share a
 * client depends only on the provider passed to create().
 */
package com.health.patient.consultation.telephone.confirm;

import com.seldavio.http.EvtarioRestClientUtil;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UploadPicturesDataSource_Factory implements Factory<UploadPicturesDataSource> {
  private final Provider<EvtarioRestClientUtil> restClientProvider;

  public UploadPicturesDataSource_Factory(Provider<EvtarioRestClientUtil> restClientProvider) {
    assert restClientProvider != null;
    this.restClientProvider = restClientProvider;
  }

  @Override
  public UploadPicturesDataSource get() {
    return new UploadPicturesDataSource(restClientProvider.get());
  }

  public static Factory<UploadPicturesDataSource> create(
      Provider<EvtarioRestClientUtil> restClientProvider) {
    return new UploadPicturesDataSource_Factory(restClientProvider);
  }
}
