/*
 * Dagger factory that returns AppointmentListActivityModule.provideContext on each get call.
 */
package com.health.patient.appointmentlist.dagger2;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppointmentListActivityModule_ProvideContextFactory implements Factory<Context> {

    private final AppointmentListActivityModule module;

    public AppointmentListActivityModule_ProvideContextFactory(AppointmentListActivityModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public Context get() {
        // The provider method is not @Nullable, so a null Context throws NullPointerException with
        // this message instead of being injected.
        return Preconditions.checkNotNull(module.provideContext(), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Static entry point the component uses to wrap the module.
     */
    public static Factory<Context> create(AppointmentListActivityModule module) {
        return new AppointmentListActivityModule_ProvideContextFactory(module);
    }
}
