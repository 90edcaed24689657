/*
 * Presenter contract for loading a confirmation bill, optionally including the consult type.
 */
package com.health.patient.confirmationbill.presenter;

public interface ConfirmationBillPresenter {
    void getConfirmationBill(String orderId, String doctorGuid);

    void getConfirmationBill(String orderId, String doctorGuid, String consult_type);
}
