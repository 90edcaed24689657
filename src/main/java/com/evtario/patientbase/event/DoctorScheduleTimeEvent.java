package com.evtario.patientbase.event;

import com.evtario.patientbase.bean.DoctorScheduleTime;

/**
 * Posted when the user picks a time slot of a doctor's schedule.
 */
public class DoctorScheduleTimeEvent {
    /**
     * The slot object is stored as given, not copied, so every receiver shares the same instance.
     */
    public final DoctorScheduleTime mDoctorScheduleTime;

    public DoctorScheduleTimeEvent(DoctorScheduleTime doctorScheduleTime) {
        mDoctorScheduleTime = doctorScheduleTime;
    }
}
