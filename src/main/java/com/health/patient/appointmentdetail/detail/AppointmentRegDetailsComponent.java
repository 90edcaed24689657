/*
 * Declares an activity-scoped injector that fills an AppointmentRegDetailsFragment using bindings
 * from the registration API and activity context modules.
 */
package com.health.patient.appointmentdetail.detail;

import com.health.patient.appointmentdetail.AppointmentRegDetailsFragment;
import com.health.patient.appointmentdetail.RegistrationApiModule;
import com.evtario.appbase.common.ActivityContextModule;
import com.evtario.appbase.dagger2.PerActivity;

import dagger.Component;

@PerActivity
@Component(modules = {
        RegistrationApiModule.class,
        ActivityContextModule.class,
})
public interface AppointmentRegDetailsComponent {

    // Implemented by DaggerAppointmentRegDetailsComponent.
    void inject(AppointmentRegDetailsFragment registrationDetailsFragment);
}
