/*
 * Injects MineActivityV2 for Dagger by assigning its package-visible membershipInfoPresenter field
 * from a stored Provider, either through the instance method injectMembers or through the static
 * helper.
 */
package com.health.patient.tabmine;

import com.health.patient.membership.MembershipInfoPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MineActivityV2_MembersInjector implements MembersInjector<MineActivityV2> {
  private final Provider<MembershipInfoPresenter> membershipInfoPresenterProvider;

  public MineActivityV2_MembersInjector(
      Provider<MembershipInfoPresenter> membershipInfoPresenterProvider) {
    // This check runs only when JVM assertions are enabled.
    assert membershipInfoPresenterProvider != null;
    this.membershipInfoPresenterProvider = membershipInfoPresenterProvider;
  }

  @Override
  public void injectMembers(MineActivityV2 instance) {
    // A null target is rejected with NullPointerException before the provider is asked for
    // anything.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.membershipInfoPresenter = membershipInfoPresenterProvider.get();
  }

  public static MembersInjector<MineActivityV2> create(
      Provider<MembershipInfoPresenter> membershipInfoPresenterProvider) {
    return new MineActivityV2_MembersInjector(membershipInfoPresenterProvider);
  }

  public static void injectMembershipInfoPresenter(
      MineActivityV2 instance,
      Provider<MembershipInfoPresenter> membershipInfoPresenterProvider) {
    // Does the same assignment as injectMembers, but without the null-instance check.
    instance.membershipInfoPresenter = membershipInfoPresenterProvider.get();
  }
}
