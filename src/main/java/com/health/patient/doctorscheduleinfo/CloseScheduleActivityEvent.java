package com.health.patient.doctorscheduleinfo;

/**
 * event when close create schedule activity
 */
public class CloseScheduleActivityEvent {
}
