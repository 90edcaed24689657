/*
 * Extends the appointment detail model with one string field, cancelOrderResult, exposed through a
 * plain getter and setter.
 */
package com.health.patient.videodiagnosis.appointment.order;

public class CancelVDAppointmentResultModel extends VDAppointmentDetailModel{
    private String cancelOrderResult ;
    public String getCancelOrderResult() {
        return cancelOrderResult;
    }

    public void setCancelOrderResult(String cancelOrderResult) {
        this.cancelOrderResult = cancelOrderResult;
    }

}
