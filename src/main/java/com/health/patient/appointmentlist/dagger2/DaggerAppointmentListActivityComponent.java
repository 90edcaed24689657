/*
 * Dagger implementation of the component. The builder takes the module, and initialize chains the
 * module's context and view factories into Presenter_Factory and then into the activity's members
 * injector. No provider is scoped, so every get() on presenterProvider builds a new Presenter from
 * the module's context and view.
 */
package com.health.patient.appointmentlist.dagger2;

import android.content.Context;

import com.health.patient.appointmentlist.AppointmentListActivity;
import com.health.patient.appointmentlist.AppointmentListActivity_MembersInjector;
import com.health.patient.appointmentlist.Presenter;
import com.health.patient.appointmentlist.Presenter_Factory;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerAppointmentListActivityComponent implements AppointmentListActivityComponent {
    private Provider<Context> provideContextProvider;
    private Provider<Presenter.VirtualView> provicerViewProvider;
    private Provider<Presenter> presenterProvider;
    private MembersInjector<AppointmentListActivity> appointmentListActivityMembersInjector;

    private DaggerAppointmentListActivityComponent(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(final Builder builder) {
        // Order matters because each provider is handed to the next: the module factories must
        // exist before Presenter_Factory, and Presenter_Factory before the injector.
        this.provideContextProvider = AppointmentListActivityModule_ProvideContextFactory.create(builder.appointmentListActivityModule);
        this.provicerViewProvider = AppointmentListActivityModule_ProvicerViewFactory.create(builder.appointmentListActivityModule);
        this.presenterProvider = Presenter_Factory.create(provideContextProvider, provicerViewProvider);
        this.appointmentListActivityMembersInjector = AppointmentListActivity_MembersInjector.create(presenterProvider);
    }

    @Override
    public void inject(AppointmentListActivity appointmentListActivity) {
        appointmentListActivityMembersInjector.injectMembers(appointmentListActivity);
    }

    public static final class Builder {
        private AppointmentListActivityModule appointmentListActivityModule;

        private Builder() {
        }
        public AppointmentListActivityComponent build() {
            // Building without a module fails with an IllegalStateException that names the module
            // class. Passing null to appointmentListActivityModule fails earlier, in checkNotNull.
            if (appointmentListActivityModule == null) {
                throw new IllegalStateException(AppointmentListActivityModule.class.getCanonicalName() + " must be set");
            }
            return new DaggerAppointmentListActivityComponent(this);
        }

        public Builder appointmentListActivityModule(AppointmentListActivityModule appointmentListActivityModule) {
            this.appointmentListActivityModule = Preconditions.checkNotNull(appointmentListActivityModule);
            return this;
        }
    }
}
