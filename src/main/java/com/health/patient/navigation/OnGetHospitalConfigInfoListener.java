/*
 * Receives the server reply or the error for a hospital config request.
 */
package com.health.patient.navigation;

public interface OnGetHospitalConfigInfoListener {
    void onGetHospitalConfigInfoSuccess(String result);

    void onGetHospitalConfigInfoFailure(String error);
}
