/*
 * Declares the activity-scoped component that combines the API and activity-context modules and
 * exposes a single inject method for the search activity.
 */
package com.health.patient.videodiagnosis.search;

import com.health.patient.videodiagnosis.VideoDiagnosisApiModule;
import com.evtario.appbase.common.ActivityContextModule;
import com.evtario.appbase.dagger2.PerActivity;

import dagger.Component;

@PerActivity
@Component(modules = {VideoDiagnosisApiModule.class, ActivityContextModule.class})
public interface SearchVideoDiagnosisDoctorsComponent {
    void inject(SearchVideoDiagnosisDoctorsActivity activity);
}
