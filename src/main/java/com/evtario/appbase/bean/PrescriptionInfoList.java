/*
 * Wraps one page of prescriptions in a single list field that is stored and returned as the same
 * reference.
 */
package com.evtario.appbase.bean;

import java.util.List;

/**
 * One page of prescriptions.
 */
public class PrescriptionInfoList {
    private List<PrescriptionInfo> infoList;

    public List<PrescriptionInfo> getInfoList() {
        return infoList;
    }

    public void setInfoList(List<PrescriptionInfo> infoList) {
        this.infoList = infoList;
    }
}
