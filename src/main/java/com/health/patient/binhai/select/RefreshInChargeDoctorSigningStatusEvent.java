/*
 * Immutable event that the card selection screen posts on the default EventBus after a successful
 * signing, carrying the doctor's guid and a signed flag.
 */
package com.health.patient.binhai.select;

public class RefreshInChargeDoctorSigningStatusEvent {
    private final String doctorGuid;
    private final boolean isSigned;

    public RefreshInChargeDoctorSigningStatusEvent(String doctorGuid, boolean isSigned) {
        this.doctorGuid = doctorGuid;
        this.isSigned = isSigned;
    }

    public String getDoctorGuid() {
        return doctorGuid;
    }

    public boolean isSigned() {
        return isSigned;
    }
}
