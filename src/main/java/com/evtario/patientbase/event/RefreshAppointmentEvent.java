/*
 * Declares an empty type with no state, so only the type itself conveys anything.
 */
package com.evtario.patientbase.event;

public class RefreshAppointmentEvent {
}
