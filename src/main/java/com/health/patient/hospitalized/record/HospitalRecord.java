/*
 * Holds one hospital stay from the records reply: its admission date, its inpatient number, a list
 * of key-value detail rows and a selection flag that starts false.
 */
package com.health.patient.hospitalized.record;

import com.evtario.appbase.bean.KeyValue;

import java.util.List;

public class HospitalRecord {

    private String inPatientDate;
    private String inPatientNo;

    private List<KeyValue> infoArray;

    private boolean selected = false;

    public String getInPatientDate() {
        return inPatientDate;
    }

    public void setInPatientDate(String inPatientDate) {
        this.inPatientDate = inPatientDate;
    }

    public String getInPatientNo() {
        return inPatientNo;
    }

    public void setInPatientNo(String inPatientNo) {
        this.inPatientNo = inPatientNo;
    }

    public List<KeyValue> getInfoArray() {
        return infoArray;
    }

    public void setInfoArray(List<KeyValue> infoArray) {
        this.infoArray = infoArray;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /**
     * Equality and hashCode use only inPatientDate. Two records with the same date but different
     * numbers or rows count as equal, two records with null dates are equal, and the selection
     * flag is ignored.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        HospitalRecord that = (HospitalRecord) o;

        return inPatientDate != null ? inPatientDate.equals(that.inPatientDate) : that.inPatientDate == null;
    }

    @Override
    public int hashCode() {
        return inPatientDate != null ? inPatientDate.hashCode() : 0;
    }
}
