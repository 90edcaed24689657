/*
 * Dagger module that supplies the list screen's context and view, both stored by AbstractModule
 * from the constructor. It also builds a TrueInteractor from the injected context for the
 * presenter.
 */
package com.health.patient.healthcard.list;

import android.content.Context;

import com.health.patient.helper.AbstractModule;
import com.health.patient.helper.Presenter;

import dagger.Provides;

@dagger.Module
public class HealthCardModule extends AbstractModule<HealthCardListBean> {
    public HealthCardModule(Context context, Presenter.View<HealthCardListBean> view) {  
        super(context, view);
    }

    @Provides
    public Context provideContext() {  
        return context();
    }

    @Provides
    public Presenter.View<HealthCardListBean> provideView() {  
        return view();
    }

    /**
     * The method has no scope annotation, so each request for an interactor builds a new
     * TrueInteractor.
     */
    @Provides
    public Presenter.Interactor provideInteractor(Context context) {
        return new TrueInteractor(context);
    }
}
