/*
 * Pairs a title with a list of KeyValue rows, with plain accessors. The list stays null until
 * setList is called.
 */
package com.health.patient.payment.neimengforest.paymentdetail.bean;

import com.evtario.appbase.bean.KeyValue;

import java.io.Serializable;
import java.util.List;

/**
 * Titled short list of the projects a payment covers.
 */
public class PaymentDetailProjectBrief implements Serializable {
    private String title;
    private List<KeyValue> list;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<KeyValue> getList() {
        return list;
    }

    public void setList(List<KeyValue> list) {
        this.list = list;
    }
}
