/*
 * Plain Serializable holder that is filled through setters and read back by ConfirmationProvider.
 * That card shows the doctor, service and price, and seeds its phone field from the patient
 * mobile. Every value, the price included, is a String, so no number parsing or formatting happens
 * here.
 */
package com.health.patient.confirmationbill.model;

import java.io.Serializable;
import java.util.List;

/**
 * The bill of a consultation order before it is paid: doctor, service, price, the patient's mobile
 * and the channels it can be paid with.
 */
public class ConfirmationBill implements Serializable {
    private String doctor_name;
    private String service_name;
    /**
     * Shown on the card exactly as it arrives, with no currency sign or rounding applied.
     */
    private String price;
    /**
     * Copied into the card's phone field only while the patient has typed nothing there yet.
     */
    private String patient_mobile;
    private List<ChannelList> channel_list;

    public String getDoctor_name() {
        return doctor_name;
    }

    public void setDoctor_name(String doctor_name) {
        this.doctor_name = doctor_name;
    }

    public String getService_name() {
        return service_name;
    }

    public void setService_name(String service_name) {
        this.service_name = service_name;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getPatient_mobile() {
        return patient_mobile;
    }

    public void setPatient_mobile(String patient_mobile) {
        this.patient_mobile = patient_mobile;
    }

    public List<ChannelList> getChannel_list() {
        return channel_list;
    }

    public void setChannel_list(List<ChannelList> channel_list) {
        this.channel_list = channel_list;
    }
}
