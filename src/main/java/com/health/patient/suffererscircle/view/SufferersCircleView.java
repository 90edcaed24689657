/*
 * Callbacks a circle screen implements: progress on and off, and either the raw page reply or an
 * error message.
 */
package com.health.patient.suffererscircle.view;

public interface SufferersCircleView {
    void showProgress();

    void hideProgress();

    void refreshPatientCommentSuccess(String result);

    void refreshPatientCommentFailure(String error);
}
