/*
 * Dagger component that fills BoxExaminationActivity's presenter, using BoxExaminationModule.
 */
package com.health.patient.boxexamination;

import dagger.Component;

@Component(modules = BoxExaminationModule.class)
public interface BoxExaminationActivityComponent {
    void inject(BoxExaminationActivity activity);
}
