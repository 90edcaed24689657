/*
 * Factory that builds a new MemberShipInfoDataSource on each get(), taking the MembershipApi from
 * the supplied provider at that moment.
 */
package com.health.patient.membership;

import com.seldavio.http.MembershipApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MemberShipInfoDataSource_Factory implements Factory<MemberShipInfoDataSource> {
    private final Provider<MembershipApi> membershipApiProvider;

    public MemberShipInfoDataSource_Factory(Provider<MembershipApi> membershipApiProvider) {
        assert membershipApiProvider != null;
        this.membershipApiProvider = membershipApiProvider;
    }

    @Override
    public MemberShipInfoDataSource get() {
        return new MemberShipInfoDataSource(membershipApiProvider.get());
    }

    /**
     * Static entry point that wraps the given provider; the provider is not called until get().
     */
    public static Factory<MemberShipInfoDataSource> create(Provider<MembershipApi> membershipApiProvider) {
        return new MemberShipInfoDataSource_Factory(membershipApiProvider);
    }
}
