package com.health.patient.payment.neimengforest.paymentlist;

import com.evtario.appbase.bean.KeyValue;

import java.io.Serializable;
import java.util.List;

/**
 * One project of a payment card; a tap opens the detail of its own payment id.
 */
public class ProjectItem implements Serializable {
    /**
     * Points at this project's own detail, so a tap does not use the card's id.
     */
    private String payment_id;
    /**
     * One key and value per row of this project; null until set.
     */
    private List<KeyValue> detail_list;

    public String getPayment_id() {
        return payment_id;
    }

    public void setPayment_id(String payment_id) {
        this.payment_id = payment_id;
    }

    public List<KeyValue> getDetail_list() {
        return detail_list;
    }

    public void setDetail_list(List<KeyValue> detail_list) {
        this.detail_list = detail_list;
    }
}
