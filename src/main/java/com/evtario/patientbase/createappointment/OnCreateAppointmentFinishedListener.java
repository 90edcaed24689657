package com.evtario.patientbase.createappointment;

/**
 * Result of an appointment request.
 */
public interface OnCreateAppointmentFinishedListener {
    /**
     * Implementers must use this exact name; it is spelled differently from
     * onCreateAppointmentFailure.
     */
    void onCreateAppontmentSuccess(String result);

    void onCreateAppointmentFailure(String error);
}
