/*
 * Reply body of one health record detail: two lists of Info, patient_list and info_list.
 */
package com.health.patient.healthdetail.m;

import com.evtario.appbase.bean.Info;

import java.util.ArrayList;
import java.util.List;

public class HealthDetail {
    /**
     * Both lists start empty, so a getter returns null only after its setter has been given null.
     */
    private List<Info> patient_list = new ArrayList<>();
    private List<Info> info_list = new ArrayList<>();

    public List<Info> getPatient_list() {
        return patient_list;
    }

    public void setPatient_list(List<Info> patient_list) {
        this.patient_list = patient_list;
    }

    public List<Info> getInfo_list() {
        return info_list;
    }

    public void setInfo_list(List<Info> info_list) {
        this.info_list = info_list;
    }
}
