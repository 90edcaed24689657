package com.health.patient.payment.neimengforest.paymentdetail.bean;

import java.io.Serializable;

/**
 * Prompt at the top of a payment detail, with its picture.
 */
public class PaymentDetailTopTips implements Serializable {
    private String content;
    /**
     * Address of the picture shown beside the prompt; null until set.
     */
    private String url;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
