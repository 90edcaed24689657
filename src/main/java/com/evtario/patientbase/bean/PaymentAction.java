/*
 * Serializable holder for a payment's follow-up data: a receipt string, barcode and QR code URLs,
 * and two string lists, exposed only through setters and getters.
 */
package com.evtario.patientbase.bean;

import java.io.Serializable;
import java.util.List;

public class PaymentAction implements Serializable {
    private static final long serialVersionUID = -1104778705750883743L;

    /**
     * Built through the implicit no-argument constructor; every field stays null until its setter
     * runs, and the list setters keep the caller's list rather than a copy.
     */
    private String receipt;
    private String barcode_url;
    private String qrcode_url;
    private List<String> bottom_array;
    private List<String> detail_array;

    public void setReceipt(String receipt) {
        this.receipt = receipt;
    }

    public void setBarcode_url(String barcode_url) {
        this.barcode_url = barcode_url;
    }

    public void setQrcode_url(String qrcode_url) {
        this.qrcode_url = qrcode_url;
    }

    public void setDetail_array(List<String> detail_array) {
        this.detail_array = detail_array;
    }

    public void setBottom_array(List<String> bottom_array) {
        this.bottom_array = bottom_array;
    }

    public String getReceipt() {
        return receipt;
    }

    public List<String> getBottom_array() {
        return bottom_array;
    }

    public String getBarcode_url() {
        return barcode_url;
    }

    public String getQrcode_url() {
        return qrcode_url;
    }

    public List<String> getDetail_array() {
        return detail_array;
    }
}
