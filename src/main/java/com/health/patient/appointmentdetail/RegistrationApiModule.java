/*
 * Dagger module that provides one RegistrationApi per activity scope, built from the context named
 * "activityContext".
 */
package com.health.patient.appointmentdetail;

import android.content.Context;

import com.evtario.appbase.dagger2.PerActivity;

import dagger.Provides;

import javax.inject.Named;

@dagger.Module
public class RegistrationApiModule {
    @PerActivity
    @Provides
    public RegistrationApi provideRegistrationApi(@Named("activityContext") Context context) {
        return new RegistrationApi(context);
    }
}
