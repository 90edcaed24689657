/*
 * Dagger component that injects CreateHealthCardActivity using CreateHealthCardActivityModule.
 */
package com.health.patient.healthcard.create;

import dagger.Component;

@Component(modules = {CreateHealthCardActivityModule.class})
public interface CreateHealthCardActivityComponent {
    void inject(CreateHealthCardActivity activity);
}
