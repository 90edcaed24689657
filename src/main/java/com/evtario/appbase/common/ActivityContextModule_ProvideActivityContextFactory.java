/*
 * Supplies a Context to Dagger by asking ActivityContextModule on every get call; create builds a
 * factory for a given module.
 */
package com.evtario.appbase.common;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for the activity context provided by ActivityContextModule.
 */
public final class ActivityContextModule_ProvideActivityContextFactory implements Factory<Context> {
    private final ActivityContextModule module;

    public ActivityContextModule_ProvideActivityContextFactory(ActivityContextModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public Context get() {
        // If the module returns null, this fails here with a NullPointerException carrying this
        // message, instead of handing null to the injected class.
        return Preconditions.checkNotNull(
                module.provideActivityContext(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<Context> create(ActivityContextModule module) {
        return new ActivityContextModule_ProvideActivityContextFactory(module);
    }
}
