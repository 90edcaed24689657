/*
 * Splits the screen's roles: Presenter loads a doctor's services, View gets progress and the
 * result or error, and NavigateView routes taps and long presses by function id.
 */
package com.health.patient.doctorservice;

public interface DoctorServiceContact {

    interface Presenter {
        void getDoctorServiceInfo(String doctorGuid);
    }

    interface View {
        void showProgress();

        void hideProgress();

        void onGetDoctorServiceInfoSuccess(DoctorServiceInfo doctorServiceInfo);

        void onGetDoctorServiceInfoError(String error);

    }

    interface NavigateView {
        void goTo(String functionId, String message);

        void onDoctorServiceItemLongClick(String functionId);
    }
}
