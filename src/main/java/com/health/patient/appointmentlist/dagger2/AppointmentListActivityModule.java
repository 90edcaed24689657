/*
 * Dagger module that returns the context and view given to its constructor, so whoever builds the
 * component must supply both up front.
 */
package com.health.patient.appointmentlist.dagger2;

import android.content.Context;

import com.health.patient.appointmentlist.Presenter;

import dagger.Module;
import dagger.Provides;

@Module
public class AppointmentListActivityModule {
    private Presenter.VirtualView view;
    private Context context;

    public AppointmentListActivityModule(Context context, Presenter.VirtualView view) {
        this.view = view;
        this.context = context;
    }

    @Provides
    public Context provideContext(){
        return context;
    }

    @Provides
    public Presenter.VirtualView provicerView(){
        return view;
    }
}
