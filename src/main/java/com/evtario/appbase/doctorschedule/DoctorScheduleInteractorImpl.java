/*
 * Turns schedule requests into HTTP calls and routes the result back to a finished listener. Each
 * call reads the current user's token at the time of the call and passes it, with the query
 * arguments, to EvtarioHttpRequestUtil. The nested ScheduleHttpRequestListener adapts the HTTP
 * success and failure callbacks to the listener's two methods, passing the raw response string or
 * error message unchanged.
 */
package com.evtario.appbase.doctorschedule;

import android.content.Context;

import com.health.im.AppSharedPreferencesHelper;
import com.seldavio.http.EvtarioHttpRequestUtil;
import com.seldafen.http.HttpRequestListener;

public class DoctorScheduleInteractorImpl implements DoctorScheduleInteractor {

    private final EvtarioHttpRequestUtil mRequest;
    /**
     * The context is used only to build the request helper, which lives as long as this object.
     */
    public DoctorScheduleInteractorImpl(Context context) {
        mRequest = new EvtarioHttpRequestUtil(context);
    }
    @Override
    public void getDoctorSchedule(final String doctorGuId, int timeType, String infoId, final OnGetDoctorScheduleFinishedListener listener) {
        // Delegates with useFiveStar set to true, so callers of the shorter form get the same
        // request as passing true explicitly.
        getDoctorSchedule(doctorGuId, timeType, infoId, listener, true);
    }

    @Override
    public void getDoctorSchedule(String doctorGuId, int timeType, String infoId, final OnGetDoctorScheduleFinishedListener listener, boolean useFiveStar) {
        mRequest.doGetDoctorSchedule(doctorGuId, timeType, infoId, useFiveStar,
                AppSharedPreferencesHelper.getCurrentUserToken(),
                new ScheduleHttpRequestListener(listener));
    }

    @Override
    public void getDoctorSchedule(String doctorGuId, int timeType, String deptId, String regServiceClass, OnGetDoctorScheduleFinishedListener listener) {
        mRequest.doGetDoctorSchedule(doctorGuId, timeType, deptId, regServiceClass,
                AppSharedPreferencesHelper.getCurrentUserToken(),
                new ScheduleHttpRequestListener(listener));
    }

    /**
     * Static nested class, so it holds no reference to the interactor, only to the listener it
     * forwards to.
     */
    private static final class ScheduleHttpRequestListener extends HttpRequestListener {
        private final OnGetDoctorScheduleFinishedListener listener;
        ScheduleHttpRequestListener(OnGetDoctorScheduleFinishedListener listener) {
            this.listener = listener;
        }

        @Override
        public void onSuccess(String response) {
            listener.onGetDoctorScheduleSuccess(response);
        }

        /**
         * The error code is dropped, so the listener receives only the message text.
         */
        @Override
        public boolean onFailure(int errorCode, String msg) {
            listener.onGetDoctorScheduleFailure(msg);
            return true;
        }
    }
}
