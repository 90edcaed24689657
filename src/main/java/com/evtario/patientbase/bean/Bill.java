package com.evtario.patientbase.bean;

import java.io.Serializable;

/**
 * One payment bill of a month in the membership bill list.
 */
public class Bill implements Serializable {
    /**
     * Kept as text, as received.
     */
    private String billId;

    public String getBillId() {
        return billId;
    }

    public void setBillId(String billId) {
        this.billId = billId;
    }
}
