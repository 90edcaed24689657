/*
 * Dagger component that injects an AppointmentListActivity with objects supplied by
 * AppointmentListActivityModule.
 */
package com.health.patient.appointmentlist.dagger2;

import com.health.patient.appointmentlist.AppointmentListActivity;

import dagger.Component;

@Component(modules = AppointmentListActivityModule.class)
public interface AppointmentListActivityComponent {
    void inject(final AppointmentListActivity appointmentListActivity);
}
