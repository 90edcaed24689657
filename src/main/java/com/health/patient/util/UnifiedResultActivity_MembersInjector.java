/*
 * Fills the mPresenter field of a UnifiedResultActivity from a Provider of
 * PaymentResultPresenterImpl. The component builds one injector through create and calls
 * injectMembers for each activity. Each call asks the provider for a presenter, so whether
 * activities share an instance depends on that provider.
 */
package com.health.patient.util;

import com.health.patient.paymentresult.p.PaymentResultPresenterImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UnifiedResultActivity_MembersInjector implements MembersInjector<UnifiedResultActivity> {
    private final Provider<PaymentResultPresenterImpl> mPresenterProvider;

    public UnifiedResultActivity_MembersInjector(Provider<PaymentResultPresenterImpl> mPresenterProvider) {
        assert mPresenterProvider != null;
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<UnifiedResultActivity> create(Provider<PaymentResultPresenterImpl> mPresenterProvider) {
        return new UnifiedResultActivity_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(UnifiedResultActivity instance) {
        // A null activity is rejected before the provider is asked, so no presenter is built for
        // nothing.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.mPresenter = mPresenterProvider.get();
    }

    public static void injectMPresenter(UnifiedResultActivity instance, Provider<PaymentResultPresenterImpl> mPresenterProvider) {
        instance.mPresenter = mPresenterProvider.get();
    }
}
