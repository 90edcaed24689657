/*
 * A Dagger component that fills HospitalQuestionnaireActivity's injected fields from
 * GetHospitalStatePresenterModule.
 */
package com.health.patient.query.questionnaire;

import dagger.Component;

@Component(modules = GetHospitalStatePresenterModule.class)
public interface GetHospitalStatePresenterComponent {
    void inject(HospitalQuestionnaireActivity activity);
}
