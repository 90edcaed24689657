package com.health.patient.medicalfootprint;

import com.health.patient.medicalfootprint.m.MedicalFootprint;

/**
 * Counts of the patient's visits (registrations, examinations, lab tests) before the records open.
 */
public interface MedicalFootprintContract {

    interface MedicalFootprintView {
        void showProgress();

        void hideProgress();

        /**
         * Receives null when the reply holds no data or cannot be read; request failures go to
         * getMedicalFootprintFailure.
         */
        void getMedicalFootprintSuccess(MedicalFootprint date);

        void getMedicalFootprintFailure(String error);
    }

    interface MedicalFootprintPresenter {
        void getMedicalFootprint(String personId);
    }
}
