/*
 * Receives the time-slot booking outcome: the raw reply on success, an error text on failure.
 */
package com.evtario.patientbase.createappointmentorderid;

/**
 * Result of the appointment-by-time-slot request.
 */
public interface OnCreateAppointmentOrderIdFinishedListener {
    void onCreateAppontmentOrderIdSuccess(String result);

    void onCreateAppontmentOrderIdFailure(String error);
}
