/*
 * Builds a new presenter on each get call, pulling the view and context from their providers at
 * that moment, so each instance gets the values current when it is requested.
 */
package com.evtario.appbase.netease.video;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CheckVideoChatPresenterImpl_Factory implements Factory<CheckVideoChatPresenterImpl> {
    private final Provider<CheckVideoChatContract.View> viewProvider;
    private final Provider<Context> contextProvider;

    public CheckVideoChatPresenterImpl_Factory(
            Provider<CheckVideoChatContract.View> viewProvider,
            Provider<Context> contextProvider) {
        // These asserts run only when Java assertions are enabled; otherwise a null provider fails
        // later inside get.
        assert viewProvider != null;
        this.viewProvider = viewProvider;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
    }

    @Override
    public CheckVideoChatPresenterImpl get() {
        return new CheckVideoChatPresenterImpl(viewProvider.get(), contextProvider.get());
    }

    /**
     * Static entry point equivalent to calling the constructor.
     */
    public static Factory<CheckVideoChatPresenterImpl> create(
            Provider<CheckVideoChatContract.View> viewProvider,
            Provider<Context> contextProvider) {
        return new CheckVideoChatPresenterImpl_Factory(viewProvider, contextProvider);
    }

}
