/*
 * An empty type: instances carry no data beyond their class.
 */
package com.health.patient.videodiagnosis.appointment.order;

public class RefreshVDAppointmentListEvent {
}
