/*
 * Injects the presenter into a bill fragment's field for Dagger, drawing it from a provider that
 * the constructor requires to be non-null.
 */
package com.health.patient.membership.bill;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MembershipBillFragment_MembersInjector implements MembersInjector<MembershipBillFragment> {
  private final Provider<MembershipBillPresenter> membershipBillPresenterProvider;

  public MembershipBillFragment_MembersInjector(
      Provider<MembershipBillPresenter> membershipBillPresenterProvider) {  
    assert membershipBillPresenterProvider != null;
    this.membershipBillPresenterProvider = membershipBillPresenterProvider;
  }

  public static MembersInjector<MembershipBillFragment> create(
      Provider<MembershipBillPresenter> membershipBillPresenterProvider) {  
    return new MembershipBillFragment_MembersInjector(membershipBillPresenterProvider);
  }

  @Override
  public void injectMembers(MembershipBillFragment instance) {  
    // A null fragment is rejected with a NullPointerException before the provider is asked for
    // anything.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is queried on every injection; whether this yields a new presenter depends on
    // how the provider is bound.
    instance.membershipBillPresenter = membershipBillPresenterProvider.get();
  }

  public static void injectMembershipBillPresenter(
      MembershipBillFragment instance,
      Provider<MembershipBillPresenter> membershipBillPresenterProvider) {
    // Static variant for callers that hold only a provider; it has no null check.
    instance.membershipBillPresenter = membershipBillPresenterProvider.get();
  }
}
