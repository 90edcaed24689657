/*
 * Holds what the refund button shows, its amount and label, plus the order id the refund is asked
 * for. All three are strings with plain accessors; the order id is what sets it apart from the pay
 * button.
 */
package com.health.patient.payment.neimengforest.paymentdetail.bean;

import java.io.Serializable;

/**
 * Refund button of a payment detail: amount, label and the order to refund.
 */
public class PaymentDetailRefundBtn implements Serializable {
    private String cost;
    private String text;
    private String orderId;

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

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }
}
