/*
 * Fills the presenter field of CreateHealthCardActivity from a provider. injectMembers rejects a
 * null instance and then assigns presenterProvider.get(); the static injectPresenter makes the
 * same assignment for a caller-supplied provider, without the null check. presenter is
 * package-private, so this class has to stay in the activity's package.
 */
package com.health.patient.healthcard.create;

import com.health.patient.helper.Presenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CreateHealthCardActivity_MembersInjector
        implements MembersInjector<CreateHealthCardActivity> {
    private final Provider<Presenter<CreateHealthCardActivityResult>> presenterProvider;

    public CreateHealthCardActivity_MembersInjector(
            Provider<Presenter<CreateHealthCardActivityResult>> presenterProvider) {
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<CreateHealthCardActivity> create(
            Provider<Presenter<CreateHealthCardActivityResult>> presenterProvider) {
        return new CreateHealthCardActivity_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(CreateHealthCardActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Calls get() again on each injection, so whether two activities share a presenter depends
        // on the provider.
        instance.presenter = presenterProvider.get();
    }

    public static void injectPresenter(
            CreateHealthCardActivity instance,
            Provider<Presenter<CreateHealthCardActivityResult>> presenterProvider) {
        instance.presenter = presenterProvider.get();
    }
}
