/*
 * Adapts the HTTP library's callback to the by-expert doctor listener. A nested
 * HttpRequestListener subclass wraps an OnDoctorByTitleEndListener and relays each outcome to it.
 */
package com.evtario.patientbase.departmentdoctorbyExpert;

import android.content.Context;

import com.seldavio.http.EvtarioHttpRequestUtil;
import com.seldafen.http.HttpRequestListener;

public class DepartmentDoctorByExpertImpl implements DepartmentDoctorByExpertInteractor {
    private final EvtarioHttpRequestUtil mRequest;

    /**
     * Each instance builds its own EvtarioHttpRequestUtil from the given Context.
     */
    public DepartmentDoctorByExpertImpl(Context context) {
        mRequest = new EvtarioHttpRequestUtil(context);
    }

    public void hospitalDepartmentDoctorArraySortBySchedule(int type, String departmentId, String date, OnDoctorByTitleEndListener onDoctorByTitleEndListener) {

    }

    /**
     * Only text reaches the wrapped listener: the numeric failure code is dropped, and onFailure
     * returns true in every case.
     */
    private static class DoctorArrayHttpRequestListener extends HttpRequestListener {
        private final OnDoctorByTitleEndListener listener;

        public DoctorArrayHttpRequestListener(OnDoctorByTitleEndListener listener) {
            this.listener = listener;
        }

        @Override
        public void onSuccess(String result) {
            listener.onDoctorByTitleSuccess(result);
        }

        @Override
        public boolean onFailure(int code, String msg) {
            listener.onDoctorByTitleFailure(msg);
            return true;
        }
    }
}
