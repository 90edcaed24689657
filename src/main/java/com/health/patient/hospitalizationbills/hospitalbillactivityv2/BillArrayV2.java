package com.health.patient.hospitalizationbills.hospitalbillactivityv2;

import com.evtario.patientbase.bean.BillArray;

/**
 * One row of the day-by-day bill list: a bill item (itemCode opens its detail), or a date header
 * (date set), or the footer (footer set).
 */
public class BillArrayV2 extends BillArray {
    /**
     * Set only on bill-item rows. The kind of row is told by which of the three fields is set.
     */
    private String itemCode;
    private String date;
    private String footer;

    public String getItemCode() {
        return itemCode;
    }

    public void setItemCode(String itemCode) {
        this.itemCode = itemCode;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getFooter() {
        return footer;
    }

    public void setFooter(String footer) {
        this.footer = footer;
    }
}
