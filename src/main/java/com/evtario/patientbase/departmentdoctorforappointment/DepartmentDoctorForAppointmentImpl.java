/*
 * Fetches a hospital department's doctors, filtered by schedule, for booking. The request goes
 * through EvtarioHttpRequestUtil with the current user token, and a nested listener relays the
 * reply to an OnDoctorByAppointmentEndListener.
 */
package com.evtario.patientbase.departmentdoctorforappointment;

import android.content.Context;

import com.health.im.AppSharedPreferencesHelper;
import com.seldavio.http.EvtarioHttpRequestUtil;
import com.seldafen.http.HttpRequestListener;

public class DepartmentDoctorForAppointmentImpl implements DepartmentDoctorForAppointmentInteractor {
    private final EvtarioHttpRequestUtil mRequest;

    public DepartmentDoctorForAppointmentImpl(Context context) {
        mRequest = new EvtarioHttpRequestUtil(context);
    }


    public void hospitalDepartmentDoctorArrayFilterBySchedule(int type, String hospitalId, String deptId, String subType, OnDoctorByAppointmentEndListener listener) {
        // The token is read from AppSharedPreferencesHelper at call time, so each request carries
        // whichever user is current then. subType fills the slot that the interface names
        // specialId.
        mRequest.hospitalDepartmentDoctorArrayFilterBySchedule(type, hospitalId, deptId, subType, AppSharedPreferencesHelper.getCurrentUserToken(), new DoctorArrayHttpRequestListener(listener));
    }

    /**
     * Wraps the caller's listener for one request. It strips the error code and returns true from
     * onFailure in every case.
     */
    private static class DoctorArrayHttpRequestListener extends HttpRequestListener {

        private final OnDoctorByAppointmentEndListener listener;

        DoctorArrayHttpRequestListener(OnDoctorByAppointmentEndListener listener) {
            this.listener = listener;
        }

        @Override
        public void onSuccess(String responseString) {
            listener.onDoctorByScheduleSuccess(responseString);
        }

        @Override
        public boolean onFailure(int errorCode, String errorMsg) {
            listener.onDoctorByScheduleFailure(errorMsg);
            return true;
        }

    }

}
