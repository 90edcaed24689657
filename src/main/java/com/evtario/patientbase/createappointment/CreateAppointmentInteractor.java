/*
 * Declares two appointment requests, and both report back through
 * OnCreateAppointmentFinishedListener. registerAppointmentCreatePT takes an extra timeSlot, and
 * its card parameter is named healthCardId where the other method's is healthCard.
 */
package com.evtario.patientbase.createappointment;

/**
 * Sends the appointment requests.
 */
public interface CreateAppointmentInteractor {
    void registerAppointmentCreate(String deptId, String doctorGuid, String cardId, String healthCard,
                                   String time, String startTime, String endTime, String timeSlotSeq,
                                   String infoId, String confirmCode,
                                   OnCreateAppointmentFinishedListener listener);

    void registerAppointmentCreatePT(String deptId, String doctorGuid, String cardId, String healthCardId,
                                     String time, String timeSlot, String startTime, String endTime,
                                     String timeSlotSeq, String infoId, String confirmCode,
                                     OnCreateAppointmentFinishedListener listener);
}
