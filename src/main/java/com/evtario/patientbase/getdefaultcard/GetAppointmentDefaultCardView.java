package com.evtario.patientbase.getdefaultcard;

/**
 * Screen that needs the default card for an appointment.
 */
public interface GetAppointmentDefaultCardView {
    /**
     * result is the unparsed reply text as the server sent it.
     */
    void getDefaultAppointmentFinish(String result);

    void setHttpException(String error);
}
