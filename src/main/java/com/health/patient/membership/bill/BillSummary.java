package com.health.patient.membership.bill;

/**
 * Head of a membership bill page: flag 1 means the page holds bill rows, and the card balance.
 */
public class BillSummary {
    private int flag;
    /**
     * May be null; the bill screen then shows an empty balance.
     */
    private String balance;

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }
}
