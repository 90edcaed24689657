package com.health.patient.dongdali.vaccinemanage.bean;

/**
 * The baby whose vaccinations are managed: name, sex ("1" boy, "0" girl) and birthday.
 */
public class VaccineBabyInfo {
    /**
     * Compared as strings: "1" is a boy, "0" a girl; any other value, or null, is neither.
     */
    private String name;
    private String sex;
    /**
     * Birthday in seconds since the epoch.
     */
    private long dateInterval;
    private String dateString;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public long getDateInterval() {
        return dateInterval;
    }

    /**
     * Takes seconds, so a millisecond time must be divided by 1000 first; 86400 is one day.
     */
    public void setDateInterval(long dateInterval) {
        this.dateInterval = dateInterval;
    }

    public String getDateString() {
        return dateString;
    }

    public void setDateString(String dateString) {
        this.dateString = dateString;
    }
}
