/*
 * Wraps the HospitalInfo list of one page of the hospital list. The list is null until set.
 */
package com.evtario.patientbase.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One page of the hospital list.
 */
public class HospitalListModel implements Serializable {
    private List<HospitalInfo> hospital_array;

    public List<HospitalInfo> getHospital_array() {
        return hospital_array;
    }

    public void setHospital_array(List<HospitalInfo> hospital_array) {
        this.hospital_array = hospital_array;
    }
}
