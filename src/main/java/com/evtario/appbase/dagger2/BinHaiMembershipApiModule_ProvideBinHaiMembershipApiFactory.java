/*
 * Dagger factory for BinHaiMembershipApiModule's provide method. Each get() takes a Context from
 * activityContextProvider, passes it to the module method and returns the result. It builds a new
 * BinHaiMembershipApi on every call, with no caching of its own.
 */
package com.evtario.appbase.dagger2;

import android.content.Context;

import com.seldavio.http.BinHaiMembershipApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BinHaiMembershipApiModule_ProvideBinHaiMembershipApiFactory
        implements Factory<BinHaiMembershipApi> {
    private final BinHaiMembershipApiModule module;
    private final Provider<Context> activityContextProvider;

    public BinHaiMembershipApiModule_ProvideBinHaiMembershipApiFactory(
            BinHaiMembershipApiModule module, Provider<Context> activityContextProvider) {
        // Checked only when Java assertions are enabled. Otherwise a null is stored and fails
        // later, when get() dereferences it.
        assert module != null;
        this.module = module;
        assert activityContextProvider != null;
        this.activityContextProvider = activityContextProvider;
    }

    @Override
    public BinHaiMembershipApi get() {
        // Turns a null return from the module into a NullPointerException carrying this message.
        return Preconditions.checkNotNull(
                module.provideBinHaiMembershipApi(activityContextProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<BinHaiMembershipApi> create(
            BinHaiMembershipApiModule module, Provider<Context> activityContextProvider) {
        return new BinHaiMembershipApiModule_ProvideBinHaiMembershipApiFactory(
                module, activityContextProvider);
    }
}
