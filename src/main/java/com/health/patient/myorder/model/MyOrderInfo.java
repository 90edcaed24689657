/*
 * Groups the display sections of an order detail: a picture list, order and patient key-value
 * lists, and one condition entry. It is filled only through setters and nested inside
 * MyOrderModelDetail.showInfo.
 */
package com.health.patient.myorder.model;

import java.io.Serializable;
import java.util.List;

/**
 * 我的订单(详情)
 */

public class MyOrderInfo implements Serializable {

    private static final long serialVersionUID = -5138460012585007378L;
    /**
     * Fields left unset stay null. The getters return the stored list references, so changes a
     * caller makes to a returned list also change this object.
     */
    private List<Url> pictures;
    private List<KeyValueItem> orderInfo;
    private List<KeyValueItem> patientInfo;
    private KeyValueItem conditionInfo;



    public List<Url> getPictures()
    {
        return pictures;
    }
    public void setPictures(List<Url> pictures)
    {
        this.pictures = pictures;
    }
    public List<KeyValueItem> getOrderInfo() {
        return orderInfo;
    }
    public void setOrderInfo(List<KeyValueItem> orderInfo) {
        this.orderInfo = orderInfo;
    }
    public List<KeyValueItem> getPatientInfo() {
        return patientInfo;
    }
    public void setPatientInfo(List<KeyValueItem> patientInfo) {
        this.patientInfo = patientInfo;
    }
    public KeyValueItem getConditionInfo() {
        return conditionInfo;
    }
    /**
     * The parameter name differs from the field, but the value is stored in conditionInfo as
     * usual.
     */
    public void setConditionInfo(KeyValueItem conditionInfof) {
        this.conditionInfo = conditionInfof;
    }

}
