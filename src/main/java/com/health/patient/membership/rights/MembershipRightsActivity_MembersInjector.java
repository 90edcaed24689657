/*
 * Puts a presenter from the provider into the activity's membershipRightsPresenter field.
 * injectMembers rejects a null activity with a NullPointerException, while the static helper sets
 * the field on the given instance without that check.
 */
package com.health.patient.membership.rights;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MembershipRightsActivity_MembersInjector
    implements MembersInjector<MembershipRightsActivity> {
  private final Provider<MembershipRightsPresenter> membershipRightsPresenterProvider;

  public MembershipRightsActivity_MembersInjector(
      Provider<MembershipRightsPresenter> membershipRightsPresenterProvider) {
    assert membershipRightsPresenterProvider != null;
    this.membershipRightsPresenterProvider = membershipRightsPresenterProvider;
  }

  public static MembersInjector<MembershipRightsActivity> create(
      Provider<MembershipRightsPresenter> membershipRightsPresenterProvider) {
    return new MembershipRightsActivity_MembersInjector(membershipRightsPresenterProvider);
  }

  @Override
  public void injectMembers(MembershipRightsActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Calls get once per injection, so the result depends on the provider's scoping; with an
    // unscoped provider, every injection receives a fresh presenter.
    instance.membershipRightsPresenter = membershipRightsPresenterProvider.get();
  }

  public static void injectMembershipRightsPresenter(
      MembershipRightsActivity instance,
      Provider<MembershipRightsPresenter> membershipRightsPresenterProvider) {
    instance.membershipRightsPresenter = membershipRightsPresenterProvider.get();
  }
}
