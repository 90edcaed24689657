/*
 * Dagger component for the step history screen, scoped per activity. It combines the API and
 * activity-context modules and injects the activity's presenter.
 */
package com.health.patient.steps.records;

import com.belrofen.steps.HealthToolsApiModule;
import com.evtario.appbase.common.ActivityContextModule;
import com.evtario.appbase.dagger2.PerActivity;

import dagger.Component;

@PerActivity
@Component(modules = {HealthToolsApiModule.class, ActivityContextModule.class})
public interface StepHistoryRecordsComponent {

    void inject(StepHistoryRecordsActivity stepHistoryRecordsActivity);

}
