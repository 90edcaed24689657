package com.evtario.patientbase.getdefaultcard;

/**
 * Gets the default card for an appointment with a doctor.
 */
public interface GetAppointmentDefaultCardPresenter {
    /**
     * The reply or the error text reaches the view given to the implementation.
     */
    void registerAppointmentDefaultCardGet(String doctorGuid);
}
