/*
 * Holds one payment's detail view as separate section objects plus a plain patient string, each
 * reached through a getter and setter pair that stores or returns the field with no checks. Any
 * section can therefore be null until a caller sets it. The class implements Serializable, so Java
 * serialization of an instance succeeds only when every non-null section object is itself
 * serializable.
 */
package com.health.patient.payment.neimengforest.paymentdetail.bean;

import java.io.Serializable;

public class PaymentDetail implements Serializable {

    /**
     * Fixed so serialized instances stay readable by this class; changing it makes streams written
     * with the old value fail to deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = -3933293991921512612L;

    private PaymentDetailTopTips topTips;
    private PaymentDetailProjectBrief projectBrief;
    private PaymentDetailBarCodeInfo barCodeInfo;
    private PaymentDetailProjectDetail projectDetail;
    /**
     * Unlike the other sections, the patient part is carried as plain text rather than its own
     * bean type.
     */
    private String patient;
    /**
     * Despite its name, this field holds a PaymentDetailPayDetail section, not a nested
     * PaymentDetail.
     */
    private PaymentDetailPayDetail paymentDetail;
    private PaymentDetailPayBtn payButton;
    private PaymentDetailBottomTips bottomTips;
    private PaymentDetailPayInfo payInfo;
    private PaymentDetailRefundBtn refundButton;

    /**
     * Leaves every section null; callers fill the parts through the setters.
     */
    public PaymentDetail() {
    }

    public PaymentDetailTopTips getTopTips() {
        return topTips;
    }

    public void setTopTips(PaymentDetailTopTips topTips) {
        this.topTips = topTips;
    }

    public PaymentDetailProjectBrief getProjectBrief() {
        return projectBrief;
    }

    public void setProjectBrief(PaymentDetailProjectBrief projectBrief) {
        this.projectBrief = projectBrief;
    }

    public PaymentDetailBarCodeInfo getBarCodeInfo() {
        return barCodeInfo;
    }

    public void setBarCodeInfo(PaymentDetailBarCodeInfo barCodeInfo) {
        this.barCodeInfo = barCodeInfo;
    }

    public PaymentDetailProjectDetail getProjectDetail() {
        return projectDetail;
    }

    public void setProjectDetail(PaymentDetailProjectDetail projectDetail) {
        this.projectDetail = projectDetail;
    }

    public String getPatient() {
        return patient;
    }

    public void setPatient(String patient) {
        this.patient = patient;
    }

    public PaymentDetailPayDetail getPaymentDetail() {
        return paymentDetail;
    }

    public void setPaymentDetail(PaymentDetailPayDetail paymentDetail) {
        this.paymentDetail = paymentDetail;
    }

    public PaymentDetailPayBtn getPayButton() {
        return payButton;
    }

    public void setPayButton(PaymentDetailPayBtn payButton) {
        this.payButton = payButton;
    }

    public PaymentDetailBottomTips getBottomTips() {
        return bottomTips;
    }

    public void setBottomTips(PaymentDetailBottomTips bottomTips) {
        this.bottomTips = bottomTips;
    }

    public PaymentDetailPayInfo getPayInfo() {
        return payInfo;
    }

    public void setPayInfo(PaymentDetailPayInfo payInfo) {
        this.payInfo = payInfo;
    }

    public PaymentDetailRefundBtn getRefundButton() {
        return refundButton;
    }

    public void setRefundButton(PaymentDetailRefundBtn refundButton) {
        this.refundButton = refundButton;
    }
}
