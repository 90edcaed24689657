/*
 * A Dagger factory for GetMembershipCardsPresenter: each get() constructs a new presenter from the
 * current API and activity context, then runs the members injector on it before returning it.
 */
package com.health.patient.binhai.cards;

import android.content.Context;

import com.seldavio.http.BinHaiMembershipApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class GetMembershipCardsPresenter_Factory implements Factory<GetMembershipCardsPresenter> {
  /**
   * This is applied to each new presenter after construction, for whatever member injection the
   * presenter type declares.
   */
  private final MembersInjector<GetMembershipCardsPresenter>
      getMembershipCardsPresenterMembersInjector;

  private final Provider<BinHaiMembershipApi> binHaiMembershipApiProvider;

  private final Provider<Context> contextProvider;

  public GetMembershipCardsPresenter_Factory(
      MembersInjector<GetMembershipCardsPresenter> getMembershipCardsPresenterMembersInjector,
      Provider<BinHaiMembershipApi> binHaiMembershipApiProvider,
      Provider<Context> contextProvider) {
    // These null checks run only when Java assertions are enabled.
    assert getMembershipCardsPresenterMembersInjector != null;
    this.getMembershipCardsPresenterMembersInjector = getMembershipCardsPresenterMembersInjector;
    assert binHaiMembershipApiProvider != null;
    this.binHaiMembershipApiProvider = binHaiMembershipApiProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public GetMembershipCardsPresenter get() {
    // The order is required: the constructor needs the API and context first, and member injection
    // can only act on the already built object.
    return MembersInjectors.injectMembers(
        getMembershipCardsPresenterMembersInjector,
        new GetMembershipCardsPresenter(
            binHaiMembershipApiProvider.get(), contextProvider.get()));
  }

  /**
   * This static entry point only wraps the three arguments in a new factory; no presenter is built
   * until get() is called.
   */
  public static Factory<GetMembershipCardsPresenter> create(
      MembersInjector<GetMembershipCardsPresenter> getMembershipCardsPresenterMembersInjector,
       Provider<BinHaiMembershipApi> binHaiMembershipApiProvider,
      Provider<Context> contextProvider) {
    return new GetMembershipCardsPresenter_Factory(
        getMembershipCardsPresenterMembersInjector,
        binHaiMembershipApiProvider,
        contextProvider);
  }
}
