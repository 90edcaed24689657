/*
 * Holds the pay button's amount and label as plain strings. The cost is kept as text, so any
 * arithmetic on it needs parsing first.
 */
package com.health.patient.payment.neimengforest.paymentdetail.bean;

import java.io.Serializable;

/**
 * Pay button of a payment detail: amount and label.
 */
public class PaymentDetailPayBtn implements Serializable {
    private String cost;
    private String text;

    public String getCost() {
        return cost;
    }

    public void setCost(String cost) {
        this.cost = cost;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
