/*
 * Mediates between a DepartmentDoctorForAppointmentView and its interactor. The request passes
 * down with this presenter as listener, and the asynchronous reply hides progress, then shows
 * either the doctor text or the error message.
 */
package com.evtario.patientbase.departmentdoctorforappointment;

import android.content.Context;

public class DepartmentDoctorForAppointmentPresenterImpl implements DepartmentDoctorForAppointmentPresenter, OnDoctorByAppointmentEndListener{
    private final DepartmentDoctorForAppointmentView getDoctorView;
    private final DepartmentDoctorForAppointmentInteractor getDoctorInteractor;

    public DepartmentDoctorForAppointmentPresenterImpl(DepartmentDoctorForAppointmentView view, Context context) {
        getDoctorView = view;
        getDoctorInteractor = new DepartmentDoctorForAppointmentImpl(context);
    }
    // OnDoctorByAppointmentEndListener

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

    // DepartmentDoctorForAppointmentPresenter

    @Override
    public void hospitalDepartmentDoctorArrayFilterBySchedule(int type, String hospitalId, String branchType, String specialId, boolean isShowProgress) {
        if (isShowProgress) {
            getDoctorView.showProgress();
        }
        // branchType fills the interactor's deptId slot and specialId its fourth slot. The
        // presenter itself is the callback, so the reply reaches this view.
        getDoctorInteractor.hospitalDepartmentDoctorArrayFilterBySchedule(type, hospitalId, branchType, specialId, this);
    }
}
