/*
 * Wires the membership rights activity to its presenter. initialize builds a chain of providers:
 * the activity context feeds the membership API provider, which feeds the presenter factory. When
 * inject is called, the members injector puts a presenter into the activity. The builder must be
 * given the activity context module before build; when no API module is set, one is created with
 * its default constructor.
 */
package com.health.patient.membership.rights;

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

public final class DaggerMembershipRightsComponent implements MembershipRightsComponent {
  private Provider<Context> provideActivityContextProvider;
  private Provider<MembershipApi> provideMembershipApiProvider;
  private Provider<MembershipRightsPresenter> membershipRightsPresenterProvider;
  private MembersInjector<MembershipRightsActivity> membershipRightsActivityMembersInjector;

  private DaggerMembershipRightsComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // DoubleCheck makes the context and API providers return one instance for the life of this
    // component.
    this.provideActivityContextProvider =
        DoubleCheck.provider(
            ActivityContextModule_ProvideActivityContextFactory.create(
                builder.activityContextModule));
    this.provideMembershipApiProvider =
        DoubleCheck.provider(
            MembershipApiModule_ProvideMembershipApiFactory.create(
                builder.membershipApiModule, provideActivityContextProvider));
    // Not wrapped in DoubleCheck, so each get builds a new presenter that uses the shared API
    // instance.
    this.membershipRightsPresenterProvider =
        MembershipRightsPresenter_Factory.create(
            MembersInjectors.<MembershipRightsPresenter>noOp(), provideMembershipApiProvider);
    this.membershipRightsActivityMembersInjector =
        MembershipRightsActivity_MembersInjector.create(membershipRightsPresenterProvider);
  }

  @Override
  public void inject(MembershipRightsActivity activity) {
    membershipRightsActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private MembershipApiModule membershipApiModule;
    private ActivityContextModule activityContextModule;

    private Builder() {}

    public MembershipRightsComponent build() {
      // Required because there is no default for the activity context; build fails with an
      // IllegalStateException naming the module.
      if (activityContextModule == null) {
        throw new IllegalStateException(
            ActivityContextModule.class.getCanonicalName() + " must be set");
      }
      if (membershipApiModule == null) {
        this.membershipApiModule = new MembershipApiModule();
      }
      return new DaggerMembershipRightsComponent(this);
    }

    public Builder membershipApiModule(MembershipApiModule membershipApiModule) {
      // Rejects null at the call, so build never sees a module set to null through this setter.
      this.membershipApiModule = Preconditions.checkNotNull(membershipApiModule);
      return this;
    }

    public Builder activityContextModule(ActivityContextModule activityContextModule) {
      this.activityContextModule = Preconditions.checkNotNull(activityContextModule);
      return this;
    }
  }
}
