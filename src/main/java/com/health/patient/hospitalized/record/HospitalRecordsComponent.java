/*
 * Declares the per-activity scoped component that combines the hospitalized API and activity
 * context modules and injects the hospital records activity.
 */
package com.health.patient.hospitalized.record;

import com.health.patient.appointmentdetail.HospitalizedApiModule;
import com.evtario.appbase.common.ActivityContextModule;
import com.evtario.appbase.dagger2.PerActivity;

import dagger.Component;

@PerActivity
@Component(modules = {HospitalizedApiModule.class, ActivityContextModule.class})
public interface HospitalRecordsComponent {

    void inject(HospitalRecordsActivity hospitalRecordsActivity);

}
