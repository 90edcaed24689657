/*
 * Carries one vaccine's dose list as parsed from the turns reply. It also holds the birth time and
 * a type value that the record fragment sends back with each upgrade.
 */
package com.health.patient.dongdali.detail.record;

import java.io.Serializable;
import java.util.List;

public class VaccineCountRecords implements Serializable {
    private static final long serialVersionUID = 8515840269589221661L;
    //出生时间（毫秒），作为可选接种日期的起点
    private long birthdayInterval;
    /**
     * Copied into a string by the fragment and passed as the type argument of every upgrade
     * request.
     */
    private int type;
    //各级接种列表
    private List<VaccineCountRecord> vaccineList;

    public long getBirthdayInterval() {
        return birthdayInterval;
    }

    public void setBirthdayInterval(long birthdayInterval) {
        this.birthdayInterval = birthdayInterval;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public List<VaccineCountRecord> getVaccineList() {
        return vaccineList;
    }

    public void setVaccineList(List<VaccineCountRecord> vaccineList) {
        this.vaccineList = vaccineList;
    }
}
