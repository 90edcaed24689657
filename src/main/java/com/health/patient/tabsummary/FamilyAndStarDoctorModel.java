/*
 * Plain bean holding one reply: two doctor lists and two empty-view flags, read and written only
 * through the accessors below.
 */
package com.health.patient.tabsummary;

import com.evtario.patientbase.bean.DoctorInfo;
import com.evtario.patientbase.bean.FamilyDoctorInfo;

import java.util.List;

/**
 * "data" of the doctorTop5 reply: the patient's family doctors and the star doctors, each with a
 * flag that asks for the card's empty view instead of the list.
 */
public class FamilyAndStarDoctorModel {
    /**
     * The snake_case names match the reply's keys, and JSON binders that work through bean
     * accessors map keys by these names, so renaming them would change which key fills each field.
     */
    private List<FamilyDoctorInfo> family_doctor_array;
    private List<DoctorInfo> doctor_array;
    /**
     * Both flags stay false and both lists stay null unless set, so readers must allow for null
     * lists.
     */
    private boolean showEmptyViewForFamilyDoctor;
    private boolean showEmptyViewForStarDoctor;

    public List<FamilyDoctorInfo> getFamily_doctor_array() {
        return family_doctor_array;
    }

    public void setFamily_doctor_array(List<FamilyDoctorInfo> family_doctor_array) {
        this.family_doctor_array = family_doctor_array;
    }

    public List<DoctorInfo> getDoctor_array() {
        return doctor_array;
    }

    public void setDoctor_array(List<DoctorInfo> doctor_array) {
        this.doctor_array = doctor_array;
    }

    public boolean isShowEmptyViewForFamilyDoctor() {
        return showEmptyViewForFamilyDoctor;
    }

    public void setShowEmptyViewForFamilyDoctor(boolean showEmptyViewForFamilyDoctor) {
        this.showEmptyViewForFamilyDoctor = showEmptyViewForFamilyDoctor;
    }

    public boolean isShowEmptyViewForStarDoctor() {
        return showEmptyViewForStarDoctor;
    }

    public void setShowEmptyViewForStarDoctor(boolean showEmptyViewForStarDoctor) {
        this.showEmptyViewForStarDoctor = showEmptyViewForStarDoctor;
    }
}
