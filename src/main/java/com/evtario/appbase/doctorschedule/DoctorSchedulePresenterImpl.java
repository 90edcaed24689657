/*
 * Sits between a schedule screen and the interactor: each request first shows the view's progress
 * indicator, then hands itself to the interactor as the finished listener. Either callback hides
 * progress before passing on the result, so the indicator is cleared on both success and failure.
 * The success payload reaches the view as raw JSON, with no parsing here.
 */
package com.evtario.appbase.doctorschedule;

import android.content.Context;

public class DoctorSchedulePresenterImpl implements DoctorSchedulePresenter, OnGetDoctorScheduleFinishedListener {
    private final DoctorScheduleView doctorScheduleView;
    private final DoctorScheduleInteractor doctorScheduleInteractor;

    public DoctorSchedulePresenterImpl(DoctorScheduleView doctorScheduleView, Context context) {
        this.doctorScheduleView = doctorScheduleView;
        // The interactor is created here rather than injected, so each presenter issues requests
        // through its own HTTP helper built from the given context.
        this.doctorScheduleInteractor = new DoctorScheduleInteractorImpl(context);
    }

    @Override
    public void onGetDoctorScheduleSuccess(String json) {
        doctorScheduleView.hideProgress();
        doctorScheduleView.refreshSchedule(json);
    }

    @Override
    public void onGetDoctorScheduleFailure(String msg) {
        doctorScheduleView.hideProgress();
        doctorScheduleView.setHttpException(msg);
    }

    @Override
    public void getDoctorSchedule(String doctorGuId, int timeType, String infoId) {
        // Defaults useFiveStar to true, matching the interactor's own shorter form.
        getDoctorSchedule(doctorGuId, timeType, infoId, true);
    }

    @Override
    public void getDoctorSchedule(String doctorGuId, int timeType, String infoId, boolean useFiveStart) {
        // Progress is shown before the request starts, so a response that arrives quickly still
        // hides it afterwards.
        doctorScheduleView.showProgress();
        doctorScheduleInteractor.getDoctorSchedule(doctorGuId, timeType, infoId, this, useFiveStart);
    }

    @Override
    public void getDoctorSchedule(String doctorGuId, int timeType, String deptId, String regServiceClass) {
        doctorScheduleView.showProgress();
        doctorScheduleInteractor.getDoctorSchedule(doctorGuId, timeType, deptId, regServiceClass, this);
    }
}
