/*
 * A plain bean for the doctor profile reply, with no logic. It is a different class from
 * com.evtario.patientbase.bean.DoctorInfo, which the doctor page uses, so the two are not
 * interchangeable.
 */
package com.health.patient.doctorinfo;

import java.util.List;

/**
 * "data" of the patientGetDoctorDetailInfo reply: the doctor's profile.
 */
public class DoctorInfo {
    private String avatar;
    /**
     * Title, department and hospital are plain display strings with no ids, so they cannot be used
     * to look those entries up.
     */
    private String doctorName;
    private String doctorTitle;
    private String doctorDepartment;
    private String doctorHospital;
    private String skill;
    private String introduction;
    /**
     * Both lists stay null when the reply lacks them, so check them for null before looping.
     */
    private List<Location> locations;
    private List<Team> teams;

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getDoctorName() {
        return doctorName;
    }

    public void setDoctorName(String doctorName) {
        this.doctorName = doctorName;
    }

    public String getDoctorTitle() {
        return doctorTitle;
    }

    public void setDoctorTitle(String doctorTitle) {
        this.doctorTitle = doctorTitle;
    }

    public String getDoctorDepartment() {
        return doctorDepartment;
    }

    public void setDoctorDepartment(String doctorDepartment) {
        this.doctorDepartment = doctorDepartment;
    }

    public String getDoctorHospital() {
        return doctorHospital;
    }

    public void setDoctorHospital(String doctorHospital) {
        this.doctorHospital = doctorHospital;
    }

    public String getSkill() {
        return skill;
    }

    public void setSkill(String skill) {
        this.skill = skill;
    }

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public List<Location> getLocations() {
        return locations;
    }

    public void setLocations(List<Location> locations) {
        this.locations = locations;
    }

    public List<Team> getTeams() {
        return teams;
    }

    public void setTeams(List<Team> teams) {
        this.teams = teams;
    }
}
