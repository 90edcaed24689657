/*
 * Dagger factory for Presenter. It keeps one provider per constructor argument, and each get()
 * asks every provider for a value and calls the injected constructor, so every call yields a new
 * Presenter. create() is the static entry point that wraps the four providers.
 */
package com.telrinia.writecase;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class Presenter_Factory implements Factory<Presenter> {
    private final Provider<Presenter.ProgressView> progressViewProvider;

    private final Provider<Presenter.GetInfoView> getInfoViewProvider;

    private final Provider<Presenter.UpdateInfoView> updateInfoViewProvider;

    private final Provider<Context> contextProvider;

    public Presenter_Factory(
          Provider<Presenter.ProgressView> progressViewProvider,
          Provider<Presenter.GetInfoView> getInfoViewProvider,
          Provider<Presenter.UpdateInfoView> updateInfoViewProvider,
          Provider<Context> contextProvider) {
        // These asserts run only when the JVM has assertions enabled. Without them, a null
        // provider is stored and fails later, when get() calls it.
        assert progressViewProvider != null;
        this.progressViewProvider = progressViewProvider;
        assert getInfoViewProvider != null;
        this.getInfoViewProvider = getInfoViewProvider;
        assert updateInfoViewProvider != null;
        this.updateInfoViewProvider = updateInfoViewProvider;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
    }

    @Override
    public Presenter get() {
        // The arguments must stay in the @Inject constructor's order: progress view, get-info
        // view, update-info view, context.
        return new Presenter(progressViewProvider.get(), getInfoViewProvider.get(), updateInfoViewProvider.get(), contextProvider.get());
    }

    public static Factory<Presenter> create(
        Provider<Presenter.ProgressView> progressViewProvider,
        Provider<Presenter.GetInfoView> getInfoViewProvider,
        Provider<Presenter.UpdateInfoView> updateInfoViewProvider,
        Provider<Context> contextProvider) {
        return new Presenter_Factory(progressViewProvider, getInfoViewProvider, updateInfoViewProvider, contextProvider);
    }
}
