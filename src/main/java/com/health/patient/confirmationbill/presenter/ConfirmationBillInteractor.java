/*
 * Contract for fetching a confirmation bill by order and doctor, with or without a consult type,
 * and reporting the outcome through a listener.
 */
package com.health.patient.confirmationbill.presenter;

public interface ConfirmationBillInteractor {
    void getConfirmationBill(String orderId, String doctorGuid, OnGetConfirmationBillListener listener);

    void getConfirmationBill(String orderId, String doctorGuid, String consult_type, OnGetConfirmationBillListener listener);
}
