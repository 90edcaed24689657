/*
 * Callbacks for the text result of a hospital position request.
 */
package com.health.patient.navigation;

public interface OnGetHospitalPositionFinishedListener {
    void onGetHospitalPositionSuccess(String result);

    void onGetHospitalPositionFailure(String error);
}
