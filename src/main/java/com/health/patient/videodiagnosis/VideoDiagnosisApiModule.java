/*
 * Dagger module that builds a VideoDiagnosisApi once per activity scope, using the context bound
 * under the name activityContext.
 */
package com.health.patient.videodiagnosis;

import android.content.Context;

import com.seldavio.http.VideoDiagnosisApi;
import com.evtario.appbase.dagger2.PerActivity;

import dagger.Module;
import dagger.Provides;

import javax.inject.Named;

@Module
public class VideoDiagnosisApiModule {
    @Provides
    @PerActivity
    public VideoDiagnosisApi provideVideoDiagnosisApi(@Named("activityContext") Context activityContext) {
        return new VideoDiagnosisApi(activityContext);
    }
}
