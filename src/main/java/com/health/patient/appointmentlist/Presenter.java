/*
 * Fetches the appointment list for one status through HttpRequest and reports back through
 * VirtualView. getAppointmentList shows loading first, and the static Listener dismisses it on
 * both outcomes before passing on the parsed rows or the error text.
 */
package com.health.patient.appointmentlist;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.seldavio.utils.JSonUtils;
import com.seldafen.http.HttpRequestListener;
import com.seldafen.util.Logger;

import java.util.List;

import javax.inject.Inject;

public class Presenter {
    private VirtualView view;
    private HttpRequest httpRequest;

    @Inject
    public Presenter(Context context, VirtualView view) {
        this.view = view;
        httpRequest = new HttpRequest(context);
    }

    public void getAppointmentList(int type) {
        view.showLoading();
        httpRequest.getAppointmentList(type, new Listener(view));
    }

    /**
     * Static, so it holds only the view it was given and not the presenter.
     */
    private static class Listener extends HttpRequestListener {
        private VirtualView view;

        public Listener(VirtualView virtualView) {
            view = virtualView;
        }

        @Override
        public void onSuccess(String result) {
            view.dismissLoading();
            // A response with no "data" object only logs a warning, and a body that fails to parse
            // into AppointmentInfos is dropped. In both cases loading ends but the view gets
            // neither a success nor a failure call.
            JSONObject jsonObjectData = JSONObject.parseObject(result).getJSONObject("data");
            if (jsonObjectData == null) {
                Logger.w("appointment list is empty");
            } else {
                AppointmentInfos infos = JSonUtils.parseObjectWithoutException(jsonObjectData.toJSONString(), AppointmentInfos.class);
                if (infos != null) {
                    view.onGetAppointmentsSuccess(infos.getArray());
                }
            }
        }

        @Override
        public boolean onFailure(int type, String errorMsg) {
            view.dismissLoading();
            view.onGetAppointmentsFailure(errorMsg);
            return true;
        }
    }

    public interface VirtualView {
        void showLoading();

        void dismissLoading();

        void onGetAppointmentsSuccess(List<AppointmentInfo> appointments);

        void onGetAppointmentsFailure(String errorMsg);

    }
}
