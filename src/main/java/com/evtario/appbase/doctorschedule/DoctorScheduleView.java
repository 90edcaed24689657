package com.evtario.appbase.doctorschedule;

/**
 * The screen showing a doctor's schedule.
 */
public interface DoctorScheduleView {
    void showProgress();

    void hideProgress();

    /**
     * Gets the raw reply of the schedule request.
     */
    void refreshSchedule(String result);

    /**
     * Counterpart of refreshSchedule for a failed request; error is message text.
     */
    void setHttpException(String error);
}
