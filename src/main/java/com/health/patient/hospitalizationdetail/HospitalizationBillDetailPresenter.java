/*
 * Contract for loading one hospitalization bill's detail by its bill id.
 */
package com.health.patient.hospitalizationdetail;

public interface HospitalizationBillDetailPresenter {

    void getBillDetail(String billId);
}
