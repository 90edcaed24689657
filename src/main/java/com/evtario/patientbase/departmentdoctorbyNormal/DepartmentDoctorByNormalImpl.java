/*
 * Relays HTTP outcomes to the normal-schedule doctor listener. The nested HttpRequestListener
 * subclass wraps an OnDoctorByNormalEndListener and passes each result through unchanged.
 */
package com.evtario.patientbase.departmentdoctorbyNormal;

import android.content.Context;

import com.seldavio.http.EvtarioHttpRequestUtil;
import com.seldafen.http.HttpRequestListener;

public class DepartmentDoctorByNormalImpl implements DepartmentDoctorByNormalInteractor {
    private final EvtarioHttpRequestUtil mRequest;

    /**
     * Each instance creates its own EvtarioHttpRequestUtil from the given Context.
     */
    public DepartmentDoctorByNormalImpl(Context context) {
        mRequest = new EvtarioHttpRequestUtil(context);
    }


    public void hospitalDepartmentDoctorArrayFilterBySchedule(int type, String distributeid, String subType, OnDoctorByNormalEndListener listener) {
    }

    /**
     * Only the message text reaches the listener: errorCode is discarded on failure, and onFailure
     * returns true to the HTTP library in every case.
     */
    private static class DoctorArrayHttpRequestListener extends HttpRequestListener {

        private final OnDoctorByNormalEndListener listener;

        DoctorArrayHttpRequestListener(OnDoctorByNormalEndListener listener) {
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
