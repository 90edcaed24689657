/*
 * Dagger factory that builds a new SearchInChargeDoctorsDataSource on every get(), taking the API
 * from its provider at that moment rather than when the factory is made.
 */
package com.health.patient.binhai;

import com.seldavio.http.BinHaiMembershipApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchInChargeDoctorsDataSource_Factory implements Factory<SearchInChargeDoctorsDataSource> {
  private final Provider<BinHaiMembershipApi> binHaiMembershipApiProvider;

  public SearchInChargeDoctorsDataSource_Factory(Provider<BinHaiMembershipApi> binHaiMembershipApiProvider) {  
    // The assert runs only with assertions enabled; otherwise a null provider is stored and fails
    // at the first get().
    assert binHaiMembershipApiProvider != null;
    this.binHaiMembershipApiProvider = binHaiMembershipApiProvider;
  }

  @Override
  public SearchInChargeDoctorsDataSource get() {  
    return new SearchInChargeDoctorsDataSource(binHaiMembershipApiProvider.get());
  }

  public static Factory<SearchInChargeDoctorsDataSource> create(Provider<BinHaiMembershipApi> binHaiMembershipApiProvider) {  
    return new SearchInChargeDoctorsDataSource_Factory(binHaiMembershipApiProvider);
  }
}
