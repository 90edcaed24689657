/*
 * Builds a MembershipRightsPresenter for dependency injection. On each get call it constructs the
 * presenter with a MembershipApi from its provider. It then runs the members injector on it, so
 * the injected fields of the presenter and its superclass are filled before it is returned.
 */
package com.health.patient.membership.rights;

import com.seldavio.http.MembershipApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MembershipRightsPresenter_Factory implements Factory<MembershipRightsPresenter> {
    private final MembersInjector<MembershipRightsPresenter> membershipRightsPresenterMembersInjector;
    private final Provider<MembershipApi> membershipApiProvider;

    public MembershipRightsPresenter_Factory(MembersInjector<MembershipRightsPresenter> membershipRightsPresenterMembersInjector, Provider<MembershipApi> membershipApiProvider) {
        assert membershipRightsPresenterMembersInjector != null;
        this.membershipRightsPresenterMembersInjector = membershipRightsPresenterMembersInjector;
        assert membershipApiProvider != null;
        this.membershipApiProvider = membershipApiProvider;
    }

    @Override
    public MembershipRightsPresenter get() {
        // Construction comes first and member injection second, so the constructor cannot rely on
        // injected fields.
        return MembersInjectors.injectMembers(
                membershipRightsPresenterMembersInjector, new MembershipRightsPresenter(membershipApiProvider.get()));
    }

    /**
     * Static entry point that does the same as calling the constructor.
     */
    public static Factory<MembershipRightsPresenter> create(MembersInjector<MembershipRightsPresenter> membershipRightsPresenterMembersInjector, Provider<MembershipApi> membershipApiProvider) {
        return new MembershipRightsPresenter_Factory(membershipRightsPresenterMembersInjector, membershipApiProvider);
    }
}
