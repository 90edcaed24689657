/*
 * Receives presenter callbacks: progress around a request, then its reply or an error text.
 */
package com.evtario.patientbase.createappointment;

/**
 * Screen that creates an appointment.
 */
public interface CreateAppointmentView {
    void showProgress();

    void hideProgress();

    void createAppointmentFinish(String result);

    void setHttpException(String error);
}
