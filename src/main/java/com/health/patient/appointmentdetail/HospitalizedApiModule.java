/*
 * Dagger module that provides one HospitalizedApi per activity scope, built from the context bound
 * under the name "activityContext".
 */
package com.health.patient.appointmentdetail;

import android.content.Context;

import com.seldavio.http.HospitalizedApi;
import com.evtario.appbase.dagger2.PerActivity;

import dagger.Provides;

import javax.inject.Named;

@dagger.Module
public class HospitalizedApiModule {
    @PerActivity
    @Provides
    public HospitalizedApi provideHospitalizedApi(@Named("activityContext") Context context) {
        return new HospitalizedApi(context);
    }
}
