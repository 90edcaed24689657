/*
 * Creates a DiscardPrescriptionPresenterImpl for dependency injection. On every get call it asks
 * both providers for a fresh view and context, so each call returns a new presenter rather than a
 * shared one.
 */
package com.evtario.mvp.medicationsuggestiondetail.discard;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DiscardPrescriptionPresenterImpl_Factory implements Factory<DiscardPrescriptionPresenterImpl> {
    private final Provider<DiscardPrescriptionContract.View> viewProvider;
    private final Provider<Context> contextProvider;

    public DiscardPrescriptionPresenterImpl_Factory(Provider<DiscardPrescriptionContract.View> viewProvider, Provider<Context> contextProvider) {
        // These checks only run when assertions are enabled; otherwise a null provider is stored
        // and fails only when get dereferences it.
        assert viewProvider != null;
        this.viewProvider = viewProvider;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
    }

    @Override
    public DiscardPrescriptionPresenterImpl get() {
        return new DiscardPrescriptionPresenterImpl(viewProvider.get(), contextProvider.get());
    }

    /**
     * Static shortcut with the same effect as calling the constructor directly.
     */
    public static Factory<DiscardPrescriptionPresenterImpl> create(Provider<DiscardPrescriptionContract.View> viewProvider, Provider<Context> contextProvider) {
        return new DiscardPrescriptionPresenterImpl_Factory(viewProvider, contextProvider);
    }
}
