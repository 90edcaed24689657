/*
 * Holds one page of prescriptions together with the NullPageInfo to show when that page is empty.
 * It is a plain bean whose fields start null and are filled through the setters, and it is
 * Serializable so a page can be passed or stored whole.
 */
package com.evtario.patientbase.outpatientprescriptions.list.model;

import java.io.Serializable;
import java.util.List;

/**
 * One page of the prescription list, with what to show when it is empty.
 */
public class PrescriptionList implements Serializable {
    private List<Prescription> prescriptions;
    private NullPageInfo nullPageInfo;

    public PrescriptionList() {
    }

    public List<Prescription> getPrescriptions() {
        return prescriptions;
    }

    public void setPrescriptions(List<Prescription> prescriptions) {
        this.prescriptions = prescriptions;
    }

    public NullPageInfo getNullPageInfo() {
        return nullPageInfo;
    }

    public void setNullPageInfo(NullPageInfo nullPageInfo) {
        this.nullPageInfo = nullPageInfo;
    }
}
