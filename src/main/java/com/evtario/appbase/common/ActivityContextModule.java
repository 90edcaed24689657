/*
 * Dagger module that provides the Activity given to its constructor as a Context named
 * activityContext, scoped per activity.
 */
package com.evtario.appbase.common;

import android.app.Activity;
import android.content.Context;

import com.evtario.appbase.dagger2.PerActivity;

import dagger.Provides;

import javax.inject.Named;

@dagger.Module
public class ActivityContextModule {
    private final Context context;

    public ActivityContextModule(Activity context) {
        this.context = context;
    }

    @PerActivity
    @Provides
    @Named("activityContext")
    public Context provideActivityContext() {
        return this.context;
    }
}
