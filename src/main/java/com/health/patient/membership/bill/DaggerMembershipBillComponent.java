/*
 * Wires the bill fragment's dependencies as a chain: the activity context feeds the membership
 * API, which feeds the presenter provider. The builder must get an ActivityContextModule before
 * build; a missing API module is created by default. initialize builds the provider chain once per
 * component, and inject hands a presenter to the fragment.
 */
package com.health.patient.membership.bill;

import android.content.Context;

import com.health.patient.membership.MembershipApiModule;
import com.health.patient.membership.MembershipApiModule_ProvideMembershipApiFactory;
import com.seldavio.http.MembershipApi;
import com.evtario.appbase.common.ActivityContextModule;
import com.evtario.appbase.common.ActivityContextModule_ProvideActivityContextFactory;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerMembershipBillComponent {
  private Provider<Context> provideActivityContextProvider;
  private Provider<MembershipApi> provideMembershipApiProvider;
  private Provider<MembershipBillPresenter> membershipBillPresenterProvider;
  private MembersInjector<MembershipBillFragment> membershipBillFragmentMembersInjector;

  private DaggerMembershipBillComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // DoubleCheck keeps the first value it gets, so one context and one API instance serve every
    // injection from this component.
    this.provideActivityContextProvider =
        DoubleCheck.provider(
            ActivityContextModule_ProvideActivityContextFactory.create(
                builder.activityContextModule));
    // The API provider takes the context provider as input, so the context provider must be built
    // first. This order of assignments is required.
    this.provideMembershipApiProvider =
        DoubleCheck.provider(
            MembershipApiModule_ProvideMembershipApiFactory.create(
                builder.membershipApiModule, provideActivityContextProvider));
    // The presenter provider is not wrapped in DoubleCheck, so unlike the context and API, this
    // component keeps no single presenter.
    this.membershipBillPresenterProvider =
        MembershipBillPresenter_Factory.create(
            MembersInjectors.<MembershipBillPresenter>noOp(), provideMembershipApiProvider);
    this.membershipBillFragmentMembersInjector =
        MembershipBillFragment_MembersInjector.create(membershipBillPresenterProvider);
  }

  public void inject(MembershipBillFragment fragment) {
    membershipBillFragmentMembersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private MembershipApiModule membershipApiModule;
    private ActivityContextModule activityContextModule;

    private Builder() {}

    public DaggerMembershipBillComponent build() {
      // A missing activity context fails here at build time instead of later, during injection.
      if (activityContextModule == null) {
        throw new IllegalStateException(
            ActivityContextModule.class.getCanonicalName() + " must be set");
      }
      if (membershipApiModule == null) {
        this.membershipApiModule = new MembershipApiModule();
      }
      return new DaggerMembershipBillComponent(this);
    }

    public Builder membershipApiModule(MembershipApiModule membershipApiModule) {
      // Preconditions.checkNotNull throws on null, so a null module is rejected when it is set
      // rather than at build.
      this.membershipApiModule = Preconditions.checkNotNull(membershipApiModule);
      return this;
    }

    public Builder activityContextModule(ActivityContextModule activityContextModule) {
      this.activityContextModule = Preconditions.checkNotNull(activityContextModule);
      return this;
    }
  }
}
