/*
 * Dagger Factory that builds a GetAdvertisingInfoDataSource. Each get() draws a
 * BinHaiMembershipApi from the provider and returns a new instance rather than a shared one.
 */
package com.health.patient.tabsummary.localbanner;

import com.seldavio.http.BinHaiMembershipApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetAdvertisingInfoDataSource_Factory implements Factory<GetAdvertisingInfoDataSource> {
  private final Provider<BinHaiMembershipApi> binHaiMembershipApiProvider;

  public GetAdvertisingInfoDataSource_Factory(Provider<BinHaiMembershipApi> binHaiMembershipApiProvider) {  
    // This null check runs only when JVM assertions are enabled; in a normal run a null provider
    // is stored unchecked.
    assert binHaiMembershipApiProvider != null;
    this.binHaiMembershipApiProvider = binHaiMembershipApiProvider;
  }

  @Override
  public GetAdvertisingInfoDataSource get() {  
    return new GetAdvertisingInfoDataSource(binHaiMembershipApiProvider.get());
  }

  /**
   * Static entry point that only wraps the constructor.
   */
  public static Factory<GetAdvertisingInfoDataSource> create(Provider<BinHaiMembershipApi> binHaiMembershipApiProvider) {  
    return new GetAdvertisingInfoDataSource_Factory(binHaiMembershipApiProvider);
  }
}
