/*
 * Declares an activity-scoped injector for RegistrationDetailsFragment that draws on the
 * registration API and activity context modules; DaggerRegistrationDetailsComponent implements it.
 */
package com.health.patient.appointmentdetail.detail;

import com.health.patient.appointmentdetail.RegistrationApiModule;
import com.health.patient.appointmentdetail.RegistrationDetailsFragment;
import com.evtario.appbase.common.ActivityContextModule;
import com.evtario.appbase.dagger2.PerActivity;

import dagger.Component;

@PerActivity
@Component(modules = {
        RegistrationApiModule.class,
        ActivityContextModule.class,
})

public interface RegistrationDetailsComponent {

    void inject(RegistrationDetailsFragment registrationDetailsFragment);
}
