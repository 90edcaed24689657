/*
 * Dagger factory for UploadFilesApiModule's provide method. Each get() takes a Context from the
 * provider and passes it to the module method. It throws a NullPointerException with a message if
 * that method returns null. No caching happens here, so each get() call creates a new client.
 */
package com.evtario.appbase.common;

import android.content.Context;

import com.seldavio.http.EvtarioRestClientUtil;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UploadFilesApiModule_ProvideEvtarioRestClientUtilFactory implements Factory<EvtarioRestClientUtil> {
    private final UploadFilesApiModule module;
    private final Provider<Context> contextProvider;

    public UploadFilesApiModule_ProvideEvtarioRestClientUtilFactory(UploadFilesApiModule module,
                                                                   Provider<Context> contextProvider) {
        // These asserts are checked only when Java assertions are enabled. Otherwise a null
        // argument is stored and fails later, inside get().
        assert module != null;
        this.module = module;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
    }

    @Override
    public EvtarioRestClientUtil get() {
        return Preconditions.checkNotNull(
                module.provideEvtarioRestClientUtil(contextProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Static entry point that is equivalent to the constructor and returns the factory typed as
     * Factory.
     */
    public static Factory<EvtarioRestClientUtil> create(
            UploadFilesApiModule module,
            Provider<Context> contextProvider) {
        return new UploadFilesApiModule_ProvideEvtarioRestClientUtilFactory(module, contextProvider);
    }
}
