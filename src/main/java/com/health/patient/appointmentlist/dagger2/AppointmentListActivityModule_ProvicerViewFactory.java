/*
 * Dagger factory that reads the view from the module again on every get() call.
 */
package com.health.patient.appointmentlist.dagger2;

import com.health.patient.appointmentlist.Presenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppointmentListActivityModule_ProvicerViewFactory implements Factory<Presenter.VirtualView> {

    private final AppointmentListActivityModule module;

    public AppointmentListActivityModule_ProvicerViewFactory(AppointmentListActivityModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public Presenter.VirtualView get() {
        // A null view from the module fails here with a NullPointerException carrying this
        // message, instead of reaching the Presenter constructor.
        return Preconditions.checkNotNull(module.provicerView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<Presenter.VirtualView> create(AppointmentListActivityModule module) {
        return new AppointmentListActivityModule_ProvicerViewFactory(module);
    }
}
