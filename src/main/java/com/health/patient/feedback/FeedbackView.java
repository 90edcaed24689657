/*
 * Receives the feedback request's progress and its outcome from FeedbackPresenterImp.
 */
package com.health.patient.feedback;

public interface FeedbackView {
    void showProgress();

    void hideProgress();

    void feedbackSuccess();

    void feedbackFailure();
}
