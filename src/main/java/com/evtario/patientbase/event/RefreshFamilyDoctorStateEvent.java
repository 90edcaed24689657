package com.evtario.patientbase.event;

/**
 * Marker event: the family doctor signing state changed and should be reloaded.
 */
public class RefreshFamilyDoctorStateEvent {
}
