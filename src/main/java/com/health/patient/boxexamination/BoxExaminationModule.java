/*
 * Dagger module that hands the component the Context and Presenter.View passed to its constructor.
 * The activity passes itself for both, and Presenter_Factory receives them when it builds a
 * Presenter.
 */
package com.health.patient.boxexamination;

import android.content.Context;

import dagger.Module;
import dagger.Provides;

@Module
public class BoxExaminationModule {

    private Context mContext;
    private Presenter.View mView;

    public BoxExaminationModule(Context context, Presenter.View view) {
        mContext = context;
        mView = view;
    }

    @Provides
    public Context provideContext() {
        return mContext;
    }

    @Provides
    public Presenter.View provideView() {
        return mView;
    }

}
