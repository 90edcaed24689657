package com.evtario.patientbase.event;

/**
 * Marker event: the appointment doctor list should be loaded again.
 */
public class ReloadAppointmentDoctorEvent {
}
