/*
 * A Dagger members injector that sets the package-visible getMembershipCardsPresenter field of
 * GetBHMembershipCardsView from a Provider.
 */
package com.health.patient.binhai.cards;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GetBHMembershipCardsView_MembersInjector
        implements MembersInjector<GetBHMembershipCardsView> {
  private final Provider<GetMembershipCardsPresenter> getMembershipCardsPresenterProvider;

  public GetBHMembershipCardsView_MembersInjector(
      Provider<GetMembershipCardsPresenter> getMembershipCardsPresenterProvider) {
    // This null check runs only when Java assertions are enabled.
    assert getMembershipCardsPresenterProvider != null;
    this.getMembershipCardsPresenterProvider = getMembershipCardsPresenterProvider;
  }

  public static MembersInjector<GetBHMembershipCardsView> create(
      Provider<GetMembershipCardsPresenter> getMembershipCardsPresenterProvider) {
    return new GetBHMembershipCardsView_MembersInjector(getMembershipCardsPresenterProvider);
  }

  @Override
  public void injectMembers(GetBHMembershipCardsView instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection calls get() again, so whether views share one presenter depends on the
    // provider behind it.
    instance.getMembershipCardsPresenter = getMembershipCardsPresenterProvider.get();
  }

  public static void injectGetMembershipCardsPresenter(
      GetBHMembershipCardsView instance,
      Provider<GetMembershipCardsPresenter> getMembershipCardsPresenterProvider) {
    instance.getMembershipCardsPresenter = getMembershipCardsPresenterProvider.get();
  }
}
