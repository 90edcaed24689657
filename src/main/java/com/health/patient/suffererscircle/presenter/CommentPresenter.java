/*
 * Contract for loading one page of circle posts; the caller chooses whether progress is shown.
 */
package com.health.patient.suffererscircle.presenter;

public interface CommentPresenter {
    void getPatientComments(boolean showProgress, int pageIndex, int pageSize);
}
