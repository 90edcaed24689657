/*
 * Pairs the KeyValue cost lines of a payment's projects with their total. The total is a string
 * stored as given, not computed from the lines.
 */
package com.health.patient.payment.neimengforest.paymentdetail.bean;

import com.evtario.appbase.bean.KeyValue;

import java.io.Serializable;
import java.util.List;

/**
 * Cost lines of the projects and their total.
 */
public class PaymentDetailProjectDetail implements Serializable {
    private List<KeyValue> list;
    private String totalCost;

    public List<KeyValue> getList() {
        return list;
    }

    public void setList(List<KeyValue> list) {
        this.list = list;
    }

    public String getTotalCost() {
        return totalCost;
    }

    public void setTotalCost(String totalCost) {
        this.totalCost = totalCost;
    }
}
