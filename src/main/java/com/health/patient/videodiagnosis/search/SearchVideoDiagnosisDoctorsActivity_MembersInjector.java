/*
 * Sets the activity's presenter field from a provider. injectMembers is the path the component
 * uses and rejects a null activity; the static injectDoctorsPresenter sets the same field without
 * that check.
 */
package com.health.patient.videodiagnosis.search;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchVideoDiagnosisDoctorsActivity_MembersInjector
        implements MembersInjector<SearchVideoDiagnosisDoctorsActivity> {
    /**
     * get is called on each injection, so the activity receives whatever instance the provider
     * returns at that moment.
     */
    private final Provider<SearchVideoDiagnosisDoctorsPresenter> doctorsPresenterProvider;

    public SearchVideoDiagnosisDoctorsActivity_MembersInjector(Provider<SearchVideoDiagnosisDoctorsPresenter> doctorsPresenterProvider) {
        assert doctorsPresenterProvider != null;
        this.doctorsPresenterProvider = doctorsPresenterProvider;
    }

    public static MembersInjector<SearchVideoDiagnosisDoctorsActivity> create(Provider<SearchVideoDiagnosisDoctorsPresenter> doctorsPresenterProvider) {
        return new SearchVideoDiagnosisDoctorsActivity_MembersInjector(doctorsPresenterProvider);
    }

    @Override
    public void injectMembers(SearchVideoDiagnosisDoctorsActivity instance) {
        // The explicit check gives a clear message instead of a bare failure at the field
        // assignment.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.doctorsPresenter = doctorsPresenterProvider.get();
    }

    public static void injectDoctorsPresenter(SearchVideoDiagnosisDoctorsActivity instance, Provider<SearchVideoDiagnosisDoctorsPresenter> doctorsPresenterProvider) {
        instance.doctorsPresenter = doctorsPresenterProvider.get();
    }
}
