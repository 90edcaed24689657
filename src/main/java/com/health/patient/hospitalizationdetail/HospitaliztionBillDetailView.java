/*
 * Callbacks the bill detail presenter drives around each detail request.
 */
package com.health.patient.hospitalizationdetail;

public interface HospitaliztionBillDetailView {

    void showProgress();

    void hideProgress();

    void updateBillDetailSuccess(String result);

    void updateBillDetailFail(String error);
}
