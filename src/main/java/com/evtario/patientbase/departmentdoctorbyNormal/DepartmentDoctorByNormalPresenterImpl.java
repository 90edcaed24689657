/*
 * Connects a DepartmentDoctorByNormalView to its interactor. The request goes down with this
 * presenter registered as listener, and either outcome hides the progress indicator before
 * delivering the raw text to the view.
 */
package com.evtario.patientbase.departmentdoctorbyNormal;

import android.content.Context;

public class DepartmentDoctorByNormalPresenterImpl implements DepartmentDoctorByNormalPresenter, OnDoctorByNormalEndListener{
    private final DepartmentDoctorByNormalView getDoctorView;
    private final DepartmentDoctorByNormalInteractor getDoctorInteractor;

    public DepartmentDoctorByNormalPresenterImpl(DepartmentDoctorByNormalView view, Context context) {
        getDoctorView = view;
        getDoctorInteractor = new DepartmentDoctorByNormalImpl(context);
    }
    // OnDoctorByNormalEndListener

    @Override
    public void onDoctorByScheduleSuccess(String msg) {
        getDoctorView.hideProgress();
        getDoctorView.getDoctorEnd(msg);
    }

    @Override
    public void onDoctorByScheduleFailure(String msg) {
        getDoctorView.hideProgress();
        getDoctorView.setHttpException(msg);
    }

    // DepartmentDoctorByNormalPresenter

    @Override
    public void hospitalDepartmentDoctorArrayFilterBySchedule(int type, String branchType, String specialId, boolean isShowProgress) {
        if (isShowProgress) {
            getDoctorView.showProgress();
        }
        // Arguments pass through in order, so branchType lands in the interactor's second
        // parameter and specialId in its third. Keep that order if either signature changes.
        getDoctorInteractor.hospitalDepartmentDoctorArrayFilterBySchedule(type, branchType, specialId, this);
    }
}
