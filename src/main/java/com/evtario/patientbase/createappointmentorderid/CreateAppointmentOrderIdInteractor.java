/*
 * Declares the network step of booking by time slot. The caller supplies the booking fields and a
 * listener.
 */
package com.evtario.patientbase.createappointmentorderid;

/**
 * Sends the appointment-by-time-slot request.
 */
public interface CreateAppointmentOrderIdInteractor {
    /**
     * Returns void, so the reply or the error text comes back later through listener.
     */
    void registerAppointmentCreateByTimeSlotV1(String doctorGuid, String cardId, String healthCardId, String time,
                                               String deptIdFromHIS, String infoId, String address, String event,
                                               String type, String memo, String confirmCode, String startTime,
                                               String endTime, String timeSlotSeq,
                                               OnCreateAppointmentOrderIdFinishedListener listener);
}
