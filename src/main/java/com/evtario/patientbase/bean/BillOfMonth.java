/*
 * Pairs a month label with that month's list of Bill entries. Both fields stay null until set, and
 * the list is stored and returned by reference.
 */
package com.evtario.patientbase.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Bills of one month, as grouped by the server.
 */
public class BillOfMonth implements Serializable {
    private String month;
    private List<Bill> array;

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public List<Bill> getArray() {
        return array;
    }

    public void setArray(List<Bill> array) {
        this.array = array;
    }
}
