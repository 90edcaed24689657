/*
 * Factory that creates a new MembershipInfoPresenter on every get(), taking the MembershipApi from
 * its provider at that time. The component does not memoise it, so separate injections do not
 * share a presenter.
 */
package com.health.patient.membership;

import com.seldavio.http.MembershipApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MembershipInfoPresenter_Factory implements Factory<MembershipInfoPresenter> {
    private final Provider<MembershipApi> membershipApiProvider;

    public MembershipInfoPresenter_Factory(Provider<MembershipApi> membershipApiProvider) {
        assert membershipApiProvider != null;
        this.membershipApiProvider = membershipApiProvider;
    }

    @Override
    public MembershipInfoPresenter get() {
        return new MembershipInfoPresenter(membershipApiProvider.get());
    }

    public static Factory<MembershipInfoPresenter> create(Provider<MembershipApi> membershipApiProvider) {
        return new MembershipInfoPresenter_Factory(membershipApiProvider);
    }
}
