package com.evtario.patientbase.createappointmentorderid;

/**
 * Creates an appointment by time slot and gets its order id.
 */
public interface CreateAppointmentOrderIdPresenter {
    /**
     * Takes the same fourteen arguments, in the same order, as the interactor method, but no
     * listener.
     */
    void registerAppointmentCreateByTimeSlotV1(String doctorGuid, String cardId, String healthCardId, String time,
                                               String deptIdFromHIS, String infoId, String address, String event,
                                               String type, String memo, String confirmCode, String startTime,
                                               String endTime, String timeSlotSeq);
}
