/*
 * Pairs the doctor info screen's progress, success and error callbacks with a presenter that
 * fetches info by doctor id.
 */
package com.health.patient.doctorinfo;

public interface DoctorInfoContact {
    interface View {
        void showProgress();

        void hideProgress();

        void onGetDoctorInfoSuccess(final DoctorInfo info);

        void onGetDoctorInfoError(final String error);
    }

    interface Presenter {
        void getDoctorInfo(final String doctorGuid);
    }
}
