package com.health.patient.feedback;

/**
 * The outcome arrives as FeedbackView.feedbackSuccess or feedbackFailure, each after hideProgress.
 */
public interface FeedbackPresenter {
    /**
     * Sends the feedback text and how to reach the user.
     */
    void feedback(String content, String contact);
}
