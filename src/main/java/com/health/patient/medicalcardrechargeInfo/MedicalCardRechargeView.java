/*
 * Callbacks a presenter uses to show loading and deliver the raw response or an error.
 */
package com.health.patient.medicalcardrechargeInfo;

public interface MedicalCardRechargeView {
    void showProgress();

    void hideProgress();

    void getMedicalCardSuccess(String result);

    void getMedicalCardFailure(int type, final String error);
}
