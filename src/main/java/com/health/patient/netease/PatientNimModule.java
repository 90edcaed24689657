/*
 * Supplies the app's NimProxy to Dagger as a PatientNimProxyImpl built from the Application, with
 * Singleton scope on the binding.
 */
package com.health.patient.netease;

import android.app.Application;

import com.netease.PatientNimProxyImpl;
import com.evtario.appbase.netease.NimProxy;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class PatientNimModule {

    @Provides
    @Singleton
    public NimProxy provideNimProxy(Application application) {
        return new PatientNimProxyImpl(application);
    }
}
