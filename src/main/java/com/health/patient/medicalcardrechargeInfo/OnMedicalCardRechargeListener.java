/*
 * Success and failure callbacks that presenters use for the charge-info request.
 */
package com.health.patient.medicalcardrechargeInfo;

public interface OnMedicalCardRechargeListener {
    void onMedicalCardRechargeSuccess(String result);

    void onMedicalCardRechargeFailure(int type, String error);
}
