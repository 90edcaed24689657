/*
 * Fetches a vaccine's brief with the current user's token and reports it to a view.
 * getVaccineBrief shows loading before the request. The listener hides loading on either outcome
 * before passing the result on.
 */
package com.health.patient.dongdali.detail;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.health.im.AppSharedPreferencesHelper;
import com.seldavio.http.EvtarioHttpRequestUtil;
import com.seldafen.http.HttpRequestListener;

public class VaccineInfoPresenter implements Contract.VaccineInfoPresenter {
    private Contract.View mView;
    private final EvtarioHttpRequestUtil mRequest;

    public VaccineInfoPresenter(Context context, Contract.View view) {
        mView = view;
        mRequest = new EvtarioHttpRequestUtil(context);
    }

    @Override
    public void getVaccineBrief(String vaccineID) {
        mView.showLoading();
        mRequest.getVaccineDetail(vaccineID, AppSharedPreferencesHelper.getCurrentUserToken(), new Listener(mView));
    }

    /**
     * Holds the view itself rather than the presenter, so the callback needs no outer instance.
     */
    static final private class Listener extends HttpRequestListener {
        private final Contract.View mView;
        Listener(Contract.View view) {
            mView = view;
        }

        @Override
        public void onSuccess(String result) {
            mView.hideLoading();
            // Pulls the string at data.vaccineHTML from the response body and passes it on as the
            // success message.
            String vaccineHTML = JSONObject.parseObject(result).getJSONObject("data").getString("vaccineHTML");
            mView.onGetVaccineBriefSuccess(vaccineHTML);
        }

        @Override
        public boolean onFailure(int code, String result) {
            mView.hideLoading();
            mView.onGetVaccineBriefFailure(result);
            return true;
        }
    }
}
