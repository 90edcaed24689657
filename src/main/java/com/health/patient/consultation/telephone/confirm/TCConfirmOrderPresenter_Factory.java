/*
 * Builds TCConfirmOrderPresenter instances for Dagger. Each get call takes a BinHaiMembershipApi
 * from its provider and constructs a new presenter with it. It then runs the members injector over
 * that presenter before returning it; create is a static shortcut to the constructor.
 */
package com.health.patient.consultation.telephone.confirm;

import com.seldavio.http.BinHaiMembershipApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class TCConfirmOrderPresenter_Factory implements Factory<TCConfirmOrderPresenter> {
  private final MembersInjector<TCConfirmOrderPresenter>
      tCConfirmOrderPresenterMembersInjector;

  private final Provider<BinHaiMembershipApi> binHaiMembershipApiProvider;

  public TCConfirmOrderPresenter_Factory(
      MembersInjector<TCConfirmOrderPresenter> tCConfirmOrderPresenterMembersInjector,
      Provider<BinHaiMembershipApi> binHaiMembershipApiProvider) {
    // These checks use assert, which runs only when JVM assertions are enabled; without them a
    // null provider fails later, inside get.
    assert tCConfirmOrderPresenterMembersInjector != null;
    this.tCConfirmOrderPresenterMembersInjector = tCConfirmOrderPresenterMembersInjector;
    assert binHaiMembershipApiProvider != null;
    this.binHaiMembershipApiProvider = binHaiMembershipApiProvider;
  }

  @Override
  public TCConfirmOrderPresenter get() {
    return MembersInjectors.injectMembers(
        tCConfirmOrderPresenterMembersInjector,
        new TCConfirmOrderPresenter(binHaiMembershipApiProvider.get()));
  }

  public static Factory<TCConfirmOrderPresenter> create(
      MembersInjector<TCConfirmOrderPresenter> tCConfirmOrderPresenterMembersInjector,
      Provider<BinHaiMembershipApi> binHaiMembershipApiProvider) {
    return new TCConfirmOrderPresenter_Factory(
        tCConfirmOrderPresenterMembersInjector, binHaiMembershipApiProvider);
  }
}
