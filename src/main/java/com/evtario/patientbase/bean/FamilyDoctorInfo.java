package com.evtario.patientbase.bean;

/**
 * A family doctor: a doctor with the patient's signing days, service times and the address
 * shown in search results.
 */
public class FamilyDoctorInfo extends DoctorInfo {
    /**
     * Signing days and service times are kept as text, as received.
     */
    private String sign_days;
    private String service_times;
    /**
     * The address shown for the doctor in search results.
     */
    private String address;

    public String getSign_days() {
        return sign_days;
    }

    public void setSign_days(String sign_days) {
        this.sign_days = sign_days;
    }

    public String getService_times() {
        return service_times;
    }

    public void setService_times(String service_times) {
        this.service_times = service_times;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
