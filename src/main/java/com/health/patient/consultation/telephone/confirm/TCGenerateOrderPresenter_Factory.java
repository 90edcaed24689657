/*
 * Creates TCGenerateOrderPresenter instances for Dagger. get takes a Context and a
 * BinHaiMembershipApi from their providers and calls the constructor with them. It then passes the
 * new presenter through the members injector before returning it. A fresh presenter is built on
 * every call, and create is a static shortcut to the constructor.
 */
package com.health.patient.consultation.telephone.confirm;

import android.content.Context;

import com.seldavio.http.BinHaiMembershipApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class TCGenerateOrderPresenter_Factory implements Factory<TCGenerateOrderPresenter> {
  private final MembersInjector<TCGenerateOrderPresenter> tCGenerateOrderPresenterMembersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<BinHaiMembershipApi> binHaiMembershipApiProvider;

  public TCGenerateOrderPresenter_Factory(
      MembersInjector<TCGenerateOrderPresenter> tCGenerateOrderPresenterMembersInjector,
      Provider<Context> contextProvider,
      Provider<BinHaiMembershipApi> binHaiMembershipApiProvider) {
    // These asserts run only when assertions are enabled; otherwise a null provider surfaces as a
    // NullPointerException inside get.
    assert tCGenerateOrderPresenterMembersInjector != null;
    this.tCGenerateOrderPresenterMembersInjector = tCGenerateOrderPresenterMembersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert binHaiMembershipApiProvider != null;
    this.binHaiMembershipApiProvider = binHaiMembershipApiProvider;
  }

  @Override
  public TCGenerateOrderPresenter get() {
    return MembersInjectors.injectMembers(
        tCGenerateOrderPresenterMembersInjector,
        new TCGenerateOrderPresenter(contextProvider.get(), binHaiMembershipApiProvider.get()));
  }

  public static Factory<TCGenerateOrderPresenter> create(
      MembersInjector<TCGenerateOrderPresenter> tCGenerateOrderPresenterMembersInjector,
      Provider<Context> contextProvider,
      Provider<BinHaiMembershipApi> binHaiMembershipApiProvider) {
    return new TCGenerateOrderPresenter_Factory(
        tCGenerateOrderPresenterMembersInjector, contextProvider, binHaiMembershipApiProvider);
  }
}
