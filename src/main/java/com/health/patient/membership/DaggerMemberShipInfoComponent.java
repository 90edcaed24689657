/*
 * Wires the membership screen's objects through providers. An activity Context feeds a
 * MembershipApi, which feeds a MembershipInfoPresenter, which is injected into MineActivityV2. The
 * context and API providers are wrapped in DoubleCheck, so each component instance creates them at
 * most once and shares them. The presenter provider builds a new presenter on every get. A
 * component is obtained only through Builder, which requires an ActivityContextModule before
 * build.
 */
package com.health.patient.membership;

import android.content.Context;

import com.health.patient.tabmine.MineActivityV2;
import com.health.patient.tabmine.MineActivityV2_MembersInjector;
import com.seldavio.http.MembershipApi;
import com.evtario.appbase.common.ActivityContextModule;
import com.evtario.appbase.common.ActivityContextModule_ProvideActivityContextFactory;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerMemberShipInfoComponent implements MemberShipInfoComponent {
    private Provider<Context> provideActivityContextProvider;

    private Provider<MembershipApi> provideMembershipApiProvider;

    private Provider<MembershipInfoPresenter> membershipInfoPresenterProvider;

    private MembersInjector<MineActivityV2> mineActivityV2MembersInjector;

    private DaggerMemberShipInfoComponent(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Order matters here: each provider is built from the one assigned just before it, so
     * reordering these assignments would pass null providers into the factories.
     */
    private void initialize(final Builder builder) {

        this.provideActivityContextProvider =
                DoubleCheck.provider(
                        ActivityContextModule_ProvideActivityContextFactory.create(
                                builder.activityContextModule));

        // Memoised like the context, giving one MembershipApi per component to match its
        // per-activity scope.
        this.provideMembershipApiProvider =
                DoubleCheck.provider(
                        MembershipApiModule_ProvideMembershipApiFactory.create(
                                builder.membershipApiModule, provideActivityContextProvider));

        // Not memoised, so each injection gets its own presenter.
        this.membershipInfoPresenterProvider =
                MembershipInfoPresenter_Factory.create(provideMembershipApiProvider);

        this.mineActivityV2MembersInjector =
                MineActivityV2_MembersInjector.create(membershipInfoPresenterProvider);
    }

    @Override
    public void inject(MineActivityV2 activityV2) {
        // Fills the activity's injectable members, resolving the chain down to the context on
        // first use.
        mineActivityV2MembersInjector.injectMembers(activityV2);
    }

    public static final class Builder {
        private MembershipApiModule membershipApiModule;

        private ActivityContextModule activityContextModule;

        private Builder() {
        }

        public MemberShipInfoComponent build() {
            // The context module has no default, so building without it fails here rather than at
            // injection time.
            if (activityContextModule == null) {
                throw new IllegalStateException(ActivityContextModule.class.getCanonicalName() + " must be set");
            }
            if (membershipApiModule == null) {
                // The API module needs no arguments, so a default one is created when none was
                // set.
                this.membershipApiModule = new MembershipApiModule();
            }
            return new DaggerMemberShipInfoComponent(this);
        }

        public Builder membershipApiModule(MembershipApiModule membershipApiModule) {
            // Passing null throws at once, so a null module can reach build() only if this setter
            // is never called.
            this.membershipApiModule = Preconditions.checkNotNull(membershipApiModule);
            return this;
        }

        public Builder activityContextModule(
                ActivityContextModule activityContextModule) {
            this.activityContextModule = Preconditions.checkNotNull(activityContextModule);
            return this;
        }
    }
}
