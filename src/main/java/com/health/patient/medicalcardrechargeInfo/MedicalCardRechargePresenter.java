/*
 * Entry point through which the view requests the charge info for a card.
 */
package com.health.patient.medicalcardrechargeInfo;

public interface MedicalCardRechargePresenter {
    void getMedicalCardRecharge(final String card_id);
}
