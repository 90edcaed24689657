/*
 * Declares the single injection point, which fills HealthCardDetailActivity from
 * HealthCardDetailModule.
 */
package com.health.patient.healthcard.detail;

import dagger.Component;

@Component(modules = {HealthCardDetailModule.class})
public interface HealthCardDetailActivityComponent {

  void inject(HealthCardDetailActivity activity);
}
