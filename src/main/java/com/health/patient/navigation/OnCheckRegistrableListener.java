/*
 * Receives the outcome of the check whether registration may open now.
 */
package com.health.patient.navigation;

public interface OnCheckRegistrableListener {
    void onCheckRegistrableSuccess(String result);

    void onCheckRegistrableFailure(String error);
}
