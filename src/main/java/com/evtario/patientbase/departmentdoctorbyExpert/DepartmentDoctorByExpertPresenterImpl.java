/*
 * Sits between a DepartmentDoctorByExpertView and its interactor. A request goes down with this
 * presenter as the callback, and each success or failure first hides progress, then hands the raw
 * text to the view.
 */
package com.evtario.patientbase.departmentdoctorbyExpert;

import android.content.Context;

public class DepartmentDoctorByExpertPresenterImpl implements DepartmentDoctorByExpertPresenter, OnDoctorByTitleEndListener {
    private final DepartmentDoctorByExpertView getDoctorView;
    private final DepartmentDoctorByExpertInteractor getDoctorInteractor;

    public DepartmentDoctorByExpertPresenterImpl(DepartmentDoctorByExpertView view, Context context) {
        getDoctorView = view;
        getDoctorInteractor = new DepartmentDoctorByExpertImpl(context);
    }

    // OnDoctorByTitleEndListener

    @Override
    public void onDoctorByTitleSuccess(String msg) {
        getDoctorView.hideProgress();
        getDoctorView.getDoctorEnd(msg);
    }

    @Override
    public void onDoctorByTitleFailure(String msg) {
        getDoctorView.hideProgress();
        getDoctorView.setHttpException(msg);
    }

    // DepartmentDoctorByExpertPresenter

    @Override
    public void hospitalDepartmentDoctorArraySortBySchedule(int type, String branchType, String specialId, boolean isShowProgress) {
        // Progress is shown only on request, but both callbacks call hideProgress regardless, so
        // the view must accept hiding an indicator that was never shown.
        if (isShowProgress) {
            getDoctorView.showProgress();
        }
        getDoctorInteractor.hospitalDepartmentDoctorArraySortBySchedule(type, branchType, specialId, this);
    }

}
