/*
 * Dagger Factory for GetAdvertisingInfoPresenter. Each get() draws a BinHaiMembershipApi and a
 * Context from their providers and constructs a new presenter. It then passes the presenter
 * through the MembersInjector so field or method injection runs after the constructor. The static
 * create method only wraps the constructor.
 */
package com.health.patient.tabsummary.localbanner;

import android.content.Context;

import com.seldavio.http.BinHaiMembershipApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class GetAdvertisingInfoPresenter_Factory implements Factory<GetAdvertisingInfoPresenter> {
  private final MembersInjector<GetAdvertisingInfoPresenter> getAdvertisingInfoPresenterMembersInjector;
  private final Provider<BinHaiMembershipApi> binHaiMembershipApiProvider;
  /**
   * Supplies the context given to the presenter's constructor, which receives it under the
   * "activityContext" qualifier.
   */
  private final Provider<Context> contextProvider;

  public GetAdvertisingInfoPresenter_Factory(MembersInjector<GetAdvertisingInfoPresenter> getAdvertisingInfoPresenterMembersInjector, Provider<BinHaiMembershipApi> binHaiMembershipApiProvider, Provider<Context> contextProvider) {  
    // Each assert runs only when JVM assertions are enabled, so in a normal run null arguments are
    // stored without complaint.
    assert getAdvertisingInfoPresenterMembersInjector != null;
    this.getAdvertisingInfoPresenterMembersInjector = getAdvertisingInfoPresenterMembersInjector;
    assert binHaiMembershipApiProvider != null;
    this.binHaiMembershipApiProvider = binHaiMembershipApiProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public GetAdvertisingInfoPresenter get() {  
    // The presenter must exist before injectMembers can work on it. get() returns whatever
    // injectMembers hands back.
    return MembersInjectors.injectMembers(getAdvertisingInfoPresenterMembersInjector, new GetAdvertisingInfoPresenter(binHaiMembershipApiProvider.get(), contextProvider.get()));
  }

  public static Factory<GetAdvertisingInfoPresenter> create(MembersInjector<GetAdvertisingInfoPresenter> getAdvertisingInfoPresenterMembersInjector, Provider<BinHaiMembershipApi> binHaiMembershipApiProvider, Provider<Context> contextProvider) {  
    return new GetAdvertisingInfoPresenter_Factory(getAdvertisingInfoPresenterMembersInjector, binHaiMembershipApiProvider, contextProvider);
  }
}
