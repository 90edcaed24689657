/*
 * Dagger component interface whose one job is injecting HealthCardListActivity using
 * HealthCardModule.
 */
package com.health.patient.healthcard.list;

import dagger.Component;

@Component(modules = HealthCardModule.class)
public interface HealthCardActivityComponent {

    void inject(HealthCardListActivity activity);
}
