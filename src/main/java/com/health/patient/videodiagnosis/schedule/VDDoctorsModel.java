/*
 * Holds one page of the doctors response. getList exposes doctor_array to the paging base class
 * and returns null until the array has been set.
 */
package com.health.patient.videodiagnosis.schedule;

import com.evtario.appbase.view.paging.PagingLoadModel2;

import java.util.List;

public class VDDoctorsModel implements PagingLoadModel2<VDDoctorInfo> {
    private List<VDDoctorInfo> doctor_array;

    public List<VDDoctorInfo> getDoctor_array() {
        return doctor_array;
    }

    public void setDoctor_array(List<VDDoctorInfo> doctor_array) {
        this.doctor_array = doctor_array;
    }

    @Override
    public List<VDDoctorInfo> getList() {
        return doctor_array;
    }
}
