/*
 * A bean for one entry of DoctorInfo's teams list: an id kept as a string and a display name,
 * either of which may be null.
 */
package com.health.patient.doctorinfo;

/**
 * An expert team the doctor belongs to.
 */
public class Team {
    private String teamId;
    private String teamName;

    public String getTeamId() {
        return teamId;
    }

    public void setTeamId(String teamId) {
        this.teamId = teamId;
    }

    public String getTeamName() {
        return teamName;
    }

    public void setTeamName(String teamName) {
        this.teamName = teamName;
    }
}
