/*
 * Builds a new presenter on every get call from the view and context providers, reading both
 * providers each time, so instances are not shared.
 */
package com.evtario.appbase.netease.video;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetUserInfoByNimIdPresenterImpl_Factory implements Factory<GetUserInfoByNimIdPresenterImpl> {
    private final Provider<GetUserInfoByNimIdContract.View> viewProvider;
    private final Provider<Context> contextProvider;

    public GetUserInfoByNimIdPresenterImpl_Factory(
            Provider<GetUserInfoByNimIdContract.View> viewProvider,
            Provider<Context> contextProvider) {
        // The null checks are Java asserts and run only with assertions enabled.
        assert viewProvider != null;
        this.viewProvider = viewProvider;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
    }

    @Override
    public GetUserInfoByNimIdPresenterImpl get() {
        return new GetUserInfoByNimIdPresenterImpl(viewProvider.get(), contextProvider.get());
    }

    /**
     * Static factory method equivalent to calling the constructor with the same providers.
     */
    public static Factory<GetUserInfoByNimIdPresenterImpl> create(
            Provider<GetUserInfoByNimIdContract.View> viewProvider,
            Provider<Context> contextProvider) {
        return new GetUserInfoByNimIdPresenterImpl_Factory(viewProvider, contextProvider);
    }

}
