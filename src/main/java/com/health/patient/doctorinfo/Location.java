/*
 * A bean pairing a hospital name with a department name, one entry of DoctorInfo's locations list;
 * either string may be null.
 */
package com.health.patient.doctorinfo;

/**
 * One hospital and department where the doctor sees patients.
 */
public class Location {
    private String hospitalName;
    private String hospitalDepartment;

    public String getHospitalName() {
        return hospitalName;
    }

    public void setHospitalName(String hospitalName) {
        this.hospitalName = hospitalName;
    }

    public String getHospitalDepartment() {
        return hospitalDepartment;
    }

    public void setHospitalDepartment(String hospitalDepartment) {
        this.hospitalDepartment = hospitalDepartment;
    }
}
