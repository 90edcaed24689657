/*
 * Result of an appointment submission. It holds a status flag, payment order, error type and tip
 * text, is filled through setters, and is read through predicates that compare the codes.
 */
package com.health.patient.videodiagnosis.appointment;

import com.evtario.patientbase.bean.Order;

/**
 * errorType:
 *      1 今日挂号已满
 *      2 配额不足，剩下0个指定医生门票
 *      3 不能重复预约
 */

public class SubmitVDAppointmentResultModel {
    private static final int ERROR_TYPE_TODAY_OUT_OF_STOCK = 1;
    private static final int ERROR_TYPE_DOCTOR_OUT_OF_STOCK = 2;
    private static final int ERROR_TYPE_REPEAT_ORDER = 3;

    /**
     * Only a flag of 1 counts as success. The default of 0, left when the flag is never set, and
     * every other value count as failure.
     */
    private static final int FLAG_SUCCESS = 1;

    private int flag;
    private Order paymentInfo;
    private int errorType;
    private String tips;

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public Order getPaymentInfo() {
        return paymentInfo;
    }

    public void setPaymentInfo(Order paymentInfo) {
        this.paymentInfo = paymentInfo;
    }

    public int getErrorType() {
        return errorType;
    }

    public void setErrorType(int errorType) {
        this.errorType = errorType;
    }

    public String getTips() {
        return tips;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    /**
     * isSuccess checks only flag, so a result can report success while still carrying a nonzero
     * errorType.
     */
    public boolean isSuccess(){
        return FLAG_SUCCESS == flag;
    }

    /**
     * The error predicates test errorType alone and ignore flag; the default errorType of 0
     * matches none of them.
     */
    public boolean isTodayOutOfStock(){
        return ERROR_TYPE_TODAY_OUT_OF_STOCK == errorType;
    }

    public boolean isCurDoctorOutOfStock(){
        return ERROR_TYPE_DOCTOR_OUT_OF_STOCK == errorType;
    }

    public boolean isRepeatOrder(){
        return ERROR_TYPE_REPEAT_ORDER == errorType;
    }
}
