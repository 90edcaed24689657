/*
 * A Dagger factory for the presenter. Each get builds a new TCOrderDetailPresenter from the API
 * the provider gives, then runs the members injector on it, so the constructor arguments are in
 * place before any injected fields. create only wraps the constructor.
 */
package com.health.patient.consultation.telephone.detail;

import com.seldavio.http.BinHaiMembershipApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class TCOrderDetailPresenter_Factory implements Factory<TCOrderDetailPresenter> {
  private final MembersInjector<TCOrderDetailPresenter>
      tCOrderDetailPresenterMembersInjector;

  private final Provider<BinHaiMembershipApi> binHaiMembershipApiProvider;

  public TCOrderDetailPresenter_Factory(
      MembersInjector<TCOrderDetailPresenter> tCOrderDetailPresenterMembersInjector,
      Provider<BinHaiMembershipApi> binHaiMembershipApiProvider) {
    // These asserts run only when assertions are enabled; otherwise a null shows up only when get
    // uses it.
    assert tCOrderDetailPresenterMembersInjector != null;
    this.tCOrderDetailPresenterMembersInjector = tCOrderDetailPresenterMembersInjector;
    assert binHaiMembershipApiProvider != null;
    this.binHaiMembershipApiProvider = binHaiMembershipApiProvider;
  }

  @Override
  public TCOrderDetailPresenter get() {
    // Fields are injected into the new instance and that same instance is returned. Nothing is
    // cached, so every call returns a different presenter.
    return MembersInjectors.injectMembers(
        tCOrderDetailPresenterMembersInjector,
        new TCOrderDetailPresenter(binHaiMembershipApiProvider.get()));
  }

  public static Factory<TCOrderDetailPresenter> create(
      MembersInjector<TCOrderDetailPresenter> tCOrderDetailPresenterMembersInjector,
      Provider<BinHaiMembershipApi> binHaiMembershipApiProvider) {
    return new TCOrderDetailPresenter_Factory(
        tCOrderDetailPresenterMembersInjector, binHaiMembershipApiProvider);
  }
}
