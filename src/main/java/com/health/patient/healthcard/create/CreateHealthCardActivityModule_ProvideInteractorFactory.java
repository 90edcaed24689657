/*
 * Dagger factory that supplies the presenter's interactor. get asks the module's provideInteractor
 * for one, passing the context from contextProvider, and throws with the stated message if the
 * result is null. create is the static way to build this factory from a module and a context
 * provider.
 */
package com.health.patient.healthcard.create;

import android.content.Context;

import com.health.patient.helper.Presenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CreateHealthCardActivityModule_ProvideInteractorFactory
        implements Factory<Presenter.Interactor> {
    private final CreateHealthCardActivityModule module;
    private final Provider<Context> contextProvider;

    public CreateHealthCardActivityModule_ProvideInteractorFactory(
            CreateHealthCardActivityModule module, Provider<Context> contextProvider) {
        // These asserts run only when Java assertions are enabled; with assertions off, a null
        // argument is accepted here and fails later in get.
        assert module != null;
        this.module = module;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
    }

    @Override
    public Presenter.Interactor get() {
        return Preconditions.checkNotNull(
                module.provideInteractor(contextProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<Presenter.Interactor> create(
            CreateHealthCardActivityModule module, Provider<Context> contextProvider) {
        return new CreateHealthCardActivityModule_ProvideInteractorFactory(module, contextProvider);
    }
}
