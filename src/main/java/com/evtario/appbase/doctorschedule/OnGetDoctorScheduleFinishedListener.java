package com.evtario.appbase.doctorschedule;

/**
 * Result of a schedule request: the raw reply, or the error message.
 */
public interface OnGetDoctorScheduleFinishedListener {
    /**
     * json is the unparsed reply; parsing is left to the receiver.
     */
    void onGetDoctorScheduleSuccess(String json);

    void onGetDoctorScheduleFailure(String msg);
}
