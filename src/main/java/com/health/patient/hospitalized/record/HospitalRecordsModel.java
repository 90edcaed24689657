/*
 * Top-level reply of the hospital records query, holding the list of records. The list stays null
 * until it is set.
 */
package com.health.patient.hospitalized.record;

import java.util.List;

public class HospitalRecordsModel {

    private List<HospitalRecord> list;

    public List<HospitalRecord> getList() {
        return list;
    }

    public void setList(List<HospitalRecord> list) {
        this.list = list;
    }

}
