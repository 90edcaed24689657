package com.health.patient.payment.neimengforest.paymentdetail.bean;

import java.io.Serializable;

/**
 * Note at the bottom of a payment detail with a phone number to call.
 */
public class PaymentDetailBottomTips implements Serializable {
    private String content;
    /**
     * Kept as text so that leading zeros and separators survive; no format is checked here.
     */
    private String phone;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
