/*
 * Dagger module that gives the graph the Application passed to its constructor, as one shared
 * instance per component.
 */
package com.health.patient;

import android.app.Application;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class ApplicationModule {

    private final Application mApplication;

    public ApplicationModule(Application application) {
        mApplication = application;
    }

    @Provides
    @Singleton
    Application providePatientApplication() {
        return mApplication;
    }
}
