package com.health.patient.membership.charge.m;

import java.util.List;

/**
 * Offer text of the recharge screen: a title and its lines.
 */
public class MemberShipChargeInfo {
    private String title;
    /**
     * Both fields stay null until set. No empty list replaces a missing infoArr.
     */
    private List<String> infoArr;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<String> getInfoArr() {
        return infoArr;
    }

    public void setInfoArr(List<String> infoArr) {
        this.infoArr = infoArr;
    }
}
