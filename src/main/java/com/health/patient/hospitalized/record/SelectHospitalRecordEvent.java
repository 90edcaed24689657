/*
 * Immutable carrier of one chosen hospital record's inpatient number and admission date. Both
 * values are fixed by the constructor and may be null.
 */
package com.health.patient.hospitalized.record;

public class SelectHospitalRecordEvent {

    private final String inPatientNo;
    private final String inPatientDate;

    public SelectHospitalRecordEvent(String inPatientNo, String inPatientDate) {
        this.inPatientNo = inPatientNo;
        this.inPatientDate = inPatientDate;
    }

    public String getInPatientNo() {
        return inPatientNo;
    }

    public String getInPatientDate() {
        return inPatientDate;
    }
}
