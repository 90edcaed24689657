/*
 * Builds a MembershipRightsDataSource for dependency injection, asking its provider for a
 * MembershipApi on each get call.
 */
package com.health.patient.membership.rights;

import com.seldavio.http.MembershipApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MembershipRightsDataSource_Factory implements Factory<MembershipRightsDataSource> {
    private final Provider<MembershipApi> membershipApiProvider;

    public MembershipRightsDataSource_Factory(Provider<MembershipApi> membershipApiProvider) {
        // The assert checks only when assertions are enabled; otherwise a null provider fails
        // later, inside get.
        assert membershipApiProvider != null;
        this.membershipApiProvider = membershipApiProvider;
    }

    @Override
    public MembershipRightsDataSource get() {
        // Each call returns a new instance; nothing is cached here.
        return new MembershipRightsDataSource(membershipApiProvider.get());
    }

    public static Factory<MembershipRightsDataSource> create(Provider<MembershipApi> membershipApiProvider) {
        return new MembershipRightsDataSource_Factory(membershipApiProvider);
    }
}
