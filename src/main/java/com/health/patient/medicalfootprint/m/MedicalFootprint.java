/*
 * Holds the three visit counts from the medical record reply as strings. The presenter fills it by
 * name from the reply's data object and hands it to the view. The counts are never converted to
 * numbers here.
 */
package com.health.patient.medicalfootprint.m;

public class MedicalFootprint {
    private String appointment_count;
    private String jiancha_count;
    private String jianyan_count;

    public String getAppointment_count() {
        return appointment_count;
    }

    public void setAppointment_count(String appointment_count) {
        this.appointment_count = appointment_count;
    }

    public String getJiancha_count() {
        return jiancha_count;
    }

    public void setJiancha_count(String jiancha_count) {
        this.jiancha_count = jiancha_count;
    }

    public String getJianyan_count() {
        return jianyan_count;
    }

    public void setJianyan_count(String jianyan_count) {
        this.jianyan_count = jianyan_count;
    }
}
