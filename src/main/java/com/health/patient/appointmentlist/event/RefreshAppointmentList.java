package com.health.patient.appointmentlist.event;

/**
 * EventBus event: reload the appointment list.
 */
public class RefreshAppointmentList {
}
