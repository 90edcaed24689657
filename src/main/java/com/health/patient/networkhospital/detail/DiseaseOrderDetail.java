/*
 * Holds one disease order's detail in plain fields filled through setters, and derives from the
 * numeric status which action buttons a detail screen offers. Each button check reads only status,
 * so at most one is true for any value: pay for 0, cancel for 2, book again for anything above 3,
 * and none for 1, 3 or negative codes.
 */
package com.health.patient.networkhospital.detail;

import java.util.List;

/**
 * Detail of one disease order (diagnoseApplyDetail, data). status uses the list tab codes of
 * DiseaseOrderListFragment: 0 to pay, 2 not yet attended, 3 in treatment; later codes are closed
 * orders, which can be booked again.
 */
public class DiseaseOrderDetail {
    private static final int STATUS_NEED_PAY = 0;
    private static final int STATUS_NEED_USE = 2;
    /**
     * Used only as the lower bound of showAgainBtn: status 3 itself shows no button, and 4 or more
     * shows book-again.
     */
    private static final int STATUS_IN_TREATMENT = 3;

    private String orderId;
    private String orderTime;
    /**
     * A number, unlike the text orderStatus of a list row; statusText travels beside it, but the
     * button checks read only this field.
     */
    private int status;
    private String statusText;
    private String doctorGuid;
    private String doctorName;
    private String department;
    private String patientName;
    private String orderType;
    private String inquiryType;
    private String describe;
    /**
     * Stored and returned as the same reference with no copy, so a caller changing the list
     * changes this detail; it may be null if never set.
     */
    private List<String> imageList;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getOrderTime() {
        return orderTime;
    }

    public void setOrderTime(String orderTime) {
        this.orderTime = orderTime;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getStatusText() {
        return statusText;
    }

    public void setStatusText(String statusText) {
        this.statusText = statusText;
    }

    public String getDoctorGuid() {
        return doctorGuid;
    }

    public void setDoctorGuid(String doctorGuid) {
        this.doctorGuid = doctorGuid;
    }

    public String getDoctorName() {
        return doctorName;
    }

    public void setDoctorName(String doctorName) {
        this.doctorName = doctorName;
    }

    public String getDepartment() {
        return department;
    }

    public void setDepartment(String department) {
        this.department = department;
    }

    public String getPatientName() {
        return patientName;
    }

    public void setPatientName(String patientName) {
        this.patientName = patientName;
    }

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public String getInquiryType() {
        return inquiryType;
    }

    public void setInquiryType(String inquiryType) {
        this.inquiryType = inquiryType;
    }

    public String getDescribe() {
        return describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public List<String> getImageList() {
        return imageList;
    }

    public void setImageList(List<String> imageList) {
        this.imageList = imageList;
    }

    /**
     * True only for status 0.
     */
    public boolean showPayBtn() {
        return status == STATUS_NEED_PAY;
    }

    /**
     * True only for status 2, so an order still to pay or already in treatment offers no cancel.
     */
    public boolean showCancelBtn() {
        return status == STATUS_NEED_USE;
    }

    /**
     * A strict greater-than: with status 3 it is false, with 4 or 7 it is true.
     */
    public boolean showAgainBtn() {
        return status > STATUS_IN_TREATMENT;
    }
}
