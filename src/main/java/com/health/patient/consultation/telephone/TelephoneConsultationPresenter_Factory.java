/*
 * Dagger factory for the presenter. Each get call constructs a new presenter with the API from the
 * provider. It then runs the members injector over that instance before returning it, so any
 * member-injected fields of the presenter and its base classes get set.
 */
package com.health.patient.consultation.telephone;

import com.seldavio.http.BinHaiMembershipApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class TelephoneConsultationPresenter_Factory
        implements Factory<TelephoneConsultationPresenter> {
    private final MembersInjector<TelephoneConsultationPresenter>
    telephoneConsultationPresenterMembersInjector;
    private final Provider<BinHaiMembershipApi> binHaiMembershipApiProvider;

    public TelephoneConsultationPresenter_Factory(
            MembersInjector<TelephoneConsultationPresenter>
                    telephoneConsultationPresenterMembersInjector,
            Provider<BinHaiMembershipApi> binHaiMembershipApiProvider) {
        // Both asserts run only when JVM assertions are enabled.
        assert telephoneConsultationPresenterMembersInjector != null;
        this.telephoneConsultationPresenterMembersInjector =
                telephoneConsultationPresenterMembersInjector;
        assert binHaiMembershipApiProvider != null;
        this.binHaiMembershipApiProvider = binHaiMembershipApiProvider;
    }

    @Override
    public TelephoneConsultationPresenter get() {
        // Construction comes first and member injection second, because members can only be set on
        // an existing instance; the injected instance is what gets returned.
        return MembersInjectors.injectMembers(
                telephoneConsultationPresenterMembersInjector,
                new TelephoneConsultationPresenter(binHaiMembershipApiProvider.get()));
    }

    /**
     * Static creator that wraps the two arguments in a new factory.
     */
    public static Factory<TelephoneConsultationPresenter> create(
            MembersInjector<TelephoneConsultationPresenter>
                    telephoneConsultationPresenterMembersInjector,
            Provider<BinHaiMembershipApi> binHaiMembershipApiProvider) {
        return new TelephoneConsultationPresenter_Factory(
                telephoneConsultationPresenterMembersInjector, binHaiMembershipApiProvider);
    }
}
