/*
 * Declares the two calls a screen makes to book a chosen schedule slot. The PT variant takes one
 * more value, timeSlot, ahead of the start and end times.
 */
package com.evtario.patientbase.createappointment;

/**
 * Creates an appointment for a doctor's schedule.
 */
public interface CreateAppointmentPresenter {
    void registerAppointmentCreate(String deptId, String doctorGuid, String cardId, String healthCardId,
                                   String time, String startTime, String endTime, String timeSlotSeq,
                                   String infoId, String confirmCode);

    void registerAppointmentCreatePT(String deptId, String doctorGuid, String cardId, String healthCardId,
                                     String time, String timeSlot, String startTime, String endTime,
                                     String timeSlotSeq, String infoId, String confirmCode);
}
