/*
 * Dagger factory that builds a new Presenter on each get(), taking a view and an interactor from
 * the two providers at that moment.
 */
package com.health.patient.helper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class Presenter_Factory<T> implements Factory<Presenter<T>> {
    private final Provider<Presenter.View<T>> viewProvider;
    private final Provider<Presenter.Interactor> interactorProvider;

    public Presenter_Factory(Provider<Presenter.View<T>> viewProvider, Provider<Presenter.Interactor> interactorProvider) {
        // These checks run only when Java assertions are enabled; otherwise a null provider
        // surfaces later, in get().
        assert viewProvider != null;
        this.viewProvider = viewProvider;
        assert interactorProvider != null;
        this.interactorProvider = interactorProvider;
    }

    @Override
    public Presenter<T> get() {
        return new Presenter(viewProvider.get(), interactorProvider.get());
    }

    public static <T> Factory<Presenter<T>> create(Provider<Presenter.View<T>> viewProvider, Provider<Presenter.Interactor> interactorProvider) {
        return new Presenter_Factory(viewProvider, interactorProvider);
    }
}
