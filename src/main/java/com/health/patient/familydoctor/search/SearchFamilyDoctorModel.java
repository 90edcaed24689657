/*
 * Holds the two doctor lists of a family doctor search reply, local doctors and all doctors,
 * behind plain getters and setters.
 */
package com.health.patient.familydoctor.search;

import com.evtario.patientbase.bean.FamilyDoctorInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Reply of signFamilyDoctorArray: doctors near the patient and all doctors found.
 */
public class SearchFamilyDoctorModel {
    /**
     * Both lists start empty, not null, so a getter returns null only after its setter has been
     * given null.
     */
    private List<FamilyDoctorInfo> local_doctor_array = new ArrayList<>(0);
    private List<FamilyDoctorInfo> all_doctor_array = new ArrayList<>(0);

    public List<FamilyDoctorInfo> getLocal_doctor_array() {
        return local_doctor_array;
    }

    public void setLocal_doctor_array(List<FamilyDoctorInfo> local_doctor_array) {
        this.local_doctor_array = local_doctor_array;
    }

    public List<FamilyDoctorInfo> getAll_doctor_array() {
        return all_doctor_array;
    }

    public void setAll_doctor_array(List<FamilyDoctorInfo> all_doctor_array) {
        this.all_doctor_array = all_doctor_array;
    }
}
