package com.evtario.appbase.doctorschedule;

/**
 * Posted when the booking button of a schedule row is clicked.
 */
public class DoctorScheduleAppointmentEvent {
    /**
     * May be null; the constructor does not check it.
     */
    private final DoctorSchedule schedule;

    public DoctorScheduleAppointmentEvent(DoctorSchedule schedule) {
        this.schedule = schedule;
    }

    public DoctorSchedule getSchedule() {
        return schedule;
    }
}
