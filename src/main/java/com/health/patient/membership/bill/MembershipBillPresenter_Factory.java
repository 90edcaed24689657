/*
 * Builds presenters for Dagger: each get call constructs a new presenter from the API the provider
 * returns, then runs the members injector on it before returning it.
 */
package com.health.patient.membership.bill;

import com.seldavio.http.MembershipApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MembershipBillPresenter_Factory implements Factory<MembershipBillPresenter> {
  private final MembersInjector<MembershipBillPresenter> membershipBillPresenterMembersInjector;
  private final Provider<MembershipApi> membershipApiProvider;

  public MembershipBillPresenter_Factory(
      MembersInjector<MembershipBillPresenter> membershipBillPresenterMembersInjector,
      Provider<MembershipApi> membershipApiProvider) {  
    // Both dependencies must be non-null, though these asserts take effect only when assertions
    // are enabled.
    assert membershipBillPresenterMembersInjector != null;
    this.membershipBillPresenterMembersInjector = membershipBillPresenterMembersInjector;
    assert membershipApiProvider != null;
    this.membershipApiProvider = membershipApiProvider;
  }

  @Override
  public MembershipBillPresenter get() {  
    // Constructor injection happens first; the members injector then fills any injectable fields
    // or methods of the new instance.
    return MembersInjectors.injectMembers(
        membershipBillPresenterMembersInjector, new MembershipBillPresenter(membershipApiProvider.get()));
  }

  public static Factory<MembershipBillPresenter> create(
      MembersInjector<MembershipBillPresenter> membershipBillPresenterMembersInjector,
      Provider<MembershipApi> membershipApiProvider) {  
    return new MembershipBillPresenter_Factory(membershipBillPresenterMembersInjector, membershipApiProvider);
  }
}
