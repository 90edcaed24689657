/*
 * Holds the four strings needed to pay an order: deal source, order id, amount and card id. They
 * match the arguments of PaymentActivity.startPayActivity, which builds an Order from them.
 */
package com.health.patient.payment.neimengforest.paymentdetail.bean;

import java.io.Serializable;

/**
 * What paying a payment detail sends to the payment screen.
 */
public class PaymentDetailPayInfo implements Serializable {
    private String dealSrc;
    private String orderId;
    private String cost;
    private String cardId;

    public String getDealSrc() {
        return dealSrc;
    }

    public void setDealSrc(String dealSrc) {
        this.dealSrc = dealSrc;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getCost() {
        return cost;
    }

    public void setCost(String cost) {
        this.cost = cost;
    }

    public String getCardId() {
        return cardId;
    }

    public void setCardId(String cardId) {
        this.cardId = cardId;
    }
}
