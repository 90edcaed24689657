/*
 * Carries the bar code block of a payment detail as three plain strings (title, picture url and
 * tips) with getters and setters. Being Serializable, it can travel in an Intent or Bundle.
 */
package com.health.patient.payment.neimengforest.paymentdetail.bean;

import java.io.Serializable;

/**
 * Bar code picture of a paid payment, with its title and tips.
 */
public class PaymentDetailBarCodeInfo implements Serializable {
    private String title;
    private String url;
    private String tips;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getTips() {
        return tips;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }
}
