package com.health.patient.payment;

/**
 * Loads a page of the payment list: type, page index and page size as the server takes them.
 */
public interface PaymentPresenter {
    /**
     * All three take the same four values in the same order.
     */
    void getPaymentList(int type, int patientId, int status, boolean showProgressView);

    void getPaymentListV2(int type, int patientId, int status, boolean showProgressView);

    void getPaymentListV3(int type, int patientId, int status, boolean showProgressView);
}
