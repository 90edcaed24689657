/*
 * Dagger factory that builds a Presenter from a context provider and a view provider. Each get()
 * asks both providers again and returns a new Presenter, with nothing cached.
 */
package com.health.patient.appointmentlist;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class Presenter_Factory implements Factory<Presenter> {
    private final Provider<Context> contextProvider;

    private final Provider<Presenter.VirtualView> viewProvider;

    public Presenter_Factory(Provider<Context> contextProvider, Provider<Presenter.VirtualView> viewProvider) {
        // These null checks run only when Java assertions are enabled.
        assert contextProvider != null;
        this.contextProvider = contextProvider;
        assert viewProvider != null;
        this.viewProvider = viewProvider;
    }

    @Override
    public Presenter get() {
        return new Presenter(contextProvider.get(), viewProvider.get());
    }

    public static Factory<Presenter> create(Provider<Context> contextProvider, Provider<Presenter.VirtualView> viewProvider) {
        return new Presenter_Factory(contextProvider, viewProvider);
    }

}
