/*
 * Dagger members injector that fills the activity's telephoneConsultationPresenter field from a
 * provider, either per instance through injectMembers or through the static helper.
 */
package com.health.patient.consultation.telephone;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TelephoneConsultationActivity_MembersInjector
        implements MembersInjector<TelephoneConsultationActivity> {
    private final Provider<TelephoneConsultationPresenter> telephoneConsultationPresenterProvider;

    public TelephoneConsultationActivity_MembersInjector(
            Provider<TelephoneConsultationPresenter> telephoneConsultationPresenterProvider) {
        // This check runs only when JVM assertions are enabled.
        assert telephoneConsultationPresenterProvider != null;
        this.telephoneConsultationPresenterProvider = telephoneConsultationPresenterProvider;
    }

    public static MembersInjector<TelephoneConsultationActivity> create(
            Provider<TelephoneConsultationPresenter> telephoneConsultationPresenterProvider) {
        return new TelephoneConsultationActivity_MembersInjector(telephoneConsultationPresenterProvider);
    }

    @Override
    public void injectMembers(TelephoneConsultationActivity instance) {
        // A null activity is rejected up front with an explicit message instead of failing on the
        // field write.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Each injection asks the provider again, so the provider's scope decides whether
        // activities share a presenter.
        instance.telephoneConsultationPresenter = telephoneConsultationPresenterProvider.get();
    }

    /**
     * Static form that needs no injector instance; unlike injectMembers, it does not check
     * instance for null.
     */
    public static void injectTelephoneConsultationPresenter(
            TelephoneConsultationActivity instance,
            Provider<TelephoneConsultationPresenter> telephoneConsultationPresenterProvider) {
        instance.telephoneConsultationPresenter = telephoneConsultationPresenterProvider.get();
    }
}
