package com.evtario.patientbase.createappointmentorderid;

/**
 * Screen that gets the order id of a paid appointment.
 */
public interface CreateAppointmentOrderIdView {
    void showProgress();

    void hideProgress();

    /**
     * result is the reply text; failures go to createAppointmentOrderIdFailure.
     */
    void createAppointmentOrderIdSuccess(String result);

    void createAppointmentOrderIdFailure(String error);
}
