/*
 * Dagger factory that hands out the view held by the module. Each get calls provideView and throws
 * if it returns null, so no null view is passed on from here.
 */
package com.health.patient.healthcard.create;

import com.health.patient.helper.Presenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CreateHealthCardActivityModule_ProvideViewFactory
        implements Factory<Presenter.View<CreateHealthCardActivityResult>> {
    private final CreateHealthCardActivityModule module;

    public CreateHealthCardActivityModule_ProvideViewFactory(CreateHealthCardActivityModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public Presenter.View<CreateHealthCardActivityResult> get() {
        return Preconditions.checkNotNull(
                module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<Presenter.View<CreateHealthCardActivityResult>> create(
            CreateHealthCardActivityModule module) {
        return new CreateHealthCardActivityModule_ProvideViewFactory(module);
    }
}
