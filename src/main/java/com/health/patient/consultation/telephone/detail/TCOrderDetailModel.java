/*
 * Data holder for one order as returned by the detail request. Plain getters and setters cover the
 * status header, appointment and contact key-value rows, disease and diagnosis text with their
 * image lists, payment rows, tips, the payment order and a prompt. Its only logic is
 * showPaymentBar, which compares the numeric status with the pending-payment code.
 */
package com.health.patient.consultation.telephone.detail;

import com.evtario.appbase.bean.BaseImageInfo;
import com.evtario.appbase.bean.KeyValue;
import com.evtario.appbase.bean.PromptBean;
import com.evtario.patientbase.bean.Order;

import java.util.List;

public class TCOrderDetailModel {

    /**
     * Status code for an order still awaiting payment; 0 is also the int default, so a response
     * with no status field reads as pending.
     */
    private static final int STATUS_PENDING_PAYMENT = 0;

    /**
     * Display text for the status header; the numeric status below drives behaviour, not this
     * text.
     */
    private String statusText;
    private String statusDesText;
    private int status;
    private String statusBackground;
    /**
     * Lists stay null when the response leaves them out; nothing here replaces them with empty
     * lists.
     */
    private List<KeyValue> appointInfo;
    private String diseaseDescription;
    private List<BaseImageInfo> imageList;
    private String diagnosisDescription;
    private List<BaseImageInfo> diagnosisImageList;
    private List<KeyValue> contactInfo;
    private List<KeyValue> paymentDetails;
    private String paymentTips;
    private Order paymentInfo;
    private PromptBean prompt;

    public String getStatusText() {
        return statusText;
    }

    public void setStatusText(String statusText) {
        this.statusText = statusText;
    }

    public String getStatusDesText() {
        return statusDesText;
    }

    public void setStatusDesText(String statusDesText) {
        this.statusDesText = statusDesText;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getStatusBackground() {
        return statusBackground;
    }

    public void setStatusBackground(String statusBackground) {
        this.statusBackground = statusBackground;
    }

    public List<KeyValue> getAppointInfo() {
        return appointInfo;
    }

    public void setAppointInfo(List<KeyValue> appointInfo) {
        this.appointInfo = appointInfo;
    }

    public String getDiseaseDescription() {
        return diseaseDescription;
    }

    public void setDiseaseDescription(String diseaseDescription) {
        this.diseaseDescription = diseaseDescription;
    }

    public List<BaseImageInfo> getImageList() {
        return imageList;
    }

    public void setImageList(List<BaseImageInfo> imageList) {
        this.imageList = imageList;
    }


    public String getDiagnosisDescription() {
        return diagnosisDescription;
    }

    public void setDiagnosisDescription(String diagnosisDescription) {
        this.diagnosisDescription = diagnosisDescription;
    }

    public List<BaseImageInfo> getDiagnosisImageList() {
        return diagnosisImageList;
    }

    public void setDiagnosisImageList(List<BaseImageInfo> diagnosisImageList) {
        this.diagnosisImageList = diagnosisImageList;
    }

    public List<KeyValue> getContactInfo() {
        return contactInfo;
    }

    public void setContactInfo(List<KeyValue> contactInfo) {
        this.contactInfo = contactInfo;
    }

    public List<KeyValue> getPaymentDetails() {
        return paymentDetails;
    }

    public void setPaymentDetails(List<KeyValue> paymentDetails) {
        this.paymentDetails = paymentDetails;
    }

    public String getPaymentTips() {
        return paymentTips;
    }

    public void setPaymentTips(String paymentTips) {
        this.paymentTips = paymentTips;
    }

    public Order getPaymentInfo() {
        return paymentInfo;
    }

    public void setPaymentInfo(Order paymentInfo) {
        this.paymentInfo = paymentInfo;
    }

    public PromptBean getPrompt() {
        return prompt;
    }

    public void setPrompt(PromptBean prompt) {
        this.prompt = prompt;
    }

    /**
     * True only for status 0; for example status 1 hides the bar, while a missing status, which
     * leaves 0, shows it.
     */
    public boolean showPaymentBar() {
        return status == STATUS_PENDING_PAYMENT;
    }
}
