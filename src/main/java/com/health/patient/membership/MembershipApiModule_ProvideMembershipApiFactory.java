/*
 * Factory that asks MembershipApiModule for a MembershipApi on each get() call, passing in
 * whatever context the context provider returns at that time.
 */
package com.health.patient.membership;

import android.content.Context;

import com.seldavio.http.MembershipApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MembershipApiModule_ProvideMembershipApiFactory implements Factory<MembershipApi> {
    private final MembershipApiModule module;

    private final Provider<Context> activityContextProvider;

    public MembershipApiModule_ProvideMembershipApiFactory(MembershipApiModule module, Provider<Context> activityContextProvider) {
        // These asserts run only when assertions are enabled; otherwise a null argument surfaces
        // later, in get().
        assert module != null;
        this.module = module;
        assert activityContextProvider != null;
        this.activityContextProvider = activityContextProvider;
    }

    @Override
    public MembershipApi get() {
        // A null from the module method is turned into a NullPointerException with this message
        // instead of being handed on to dependants.
        return Preconditions.checkNotNull(
                module.provideMembershipApi(activityContextProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<MembershipApi> create(MembershipApiModule module, Provider<Context> activityContextProvider) {
        return new MembershipApiModule_ProvideMembershipApiFactory(module, activityContextProvider);
    }
}
