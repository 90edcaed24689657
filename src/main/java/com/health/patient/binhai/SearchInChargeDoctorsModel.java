/*
 * Response model for one page of the doctor search, also carrying the membership flag, agreement
 * address and type that the presenter reads.
 */
package com.health.patient.binhai;

import com.evtario.appbase.view.paging.PagingLoadModel2;

import java.util.ArrayList;
import java.util.List;

public class SearchInChargeDoctorsModel implements PagingLoadModel2<InChargeDoctor> {

    /**
     * Starts as an empty list, so getList returns a non-null list unless the setter is given null.
     */
    private List<InChargeDoctor> doctor_array = new ArrayList<>(0);
    private int isMember;
    private String url;
    private int type;

    public int getIsMember() {
        return isMember;
    }

    public void setIsMember(int isMember) {
        this.isMember = isMember;
    }

    public boolean isMember() {
        // Only exactly 1 counts as a member; 0, 2 or any other value gives false.
        return isMember == 1;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public List<InChargeDoctor> getDoctor_array() {
        return doctor_array;
    }

    public void setDoctor_array(List<InChargeDoctor> doctorList) {
        this.doctor_array = doctorList;
    }

    /**
     * Returns the same list as getDoctor_array; this is the list the presenter passes on for
     * display.
     */
    @Override
    public List<InChargeDoctor> getList() {
        return doctor_array;
    }
}
