/*
 * Dagger module that gives the create-card screen its context, its view and a TrueInteractor built
 * from that context. The context and view are the two passed to the constructor; they are handed
 * to AbstractModule and read back through context() and view().
 */
package com.health.patient.healthcard.create;

import android.content.Context;

import com.health.patient.helper.AbstractModule;
import com.health.patient.helper.Presenter;

import dagger.Provides;

@dagger.Module
public class CreateHealthCardActivityModule extends AbstractModule<CreateHealthCardActivityResult> {
    public CreateHealthCardActivityModule(Context context,
                                          Presenter.View<CreateHealthCardActivityResult> view) {
        super(context, view);
    }

    @Provides
    public Context provideContext() {
        return this.context();
    }

    @Provides
    @Override
    public Presenter.View<CreateHealthCardActivityResult> provideView() {
        return this.view();
    }

    @Provides
    @Override
    public Presenter.Interactor provideInteractor(Context context) {
        // Makes a new interactor on each call.
        return new TrueInteractor(context);
    }
}
