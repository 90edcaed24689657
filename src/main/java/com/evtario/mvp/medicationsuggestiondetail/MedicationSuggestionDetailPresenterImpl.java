/*
 * Loads the detail of one prescription for a view. getMedicationSuggestionDetail shows progress
 * and sends the request with the current user token. Replies come back through this class's
 * NetworkRequestListener methods. Each of those first hides progress and then calls one of the
 * view's result callbacks.
 */
package com.evtario.mvp.medicationsuggestiondetail;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.health.im.AppSharedPreferencesHelper;
import com.seldavio.http.EvtarioHttpRequestUtil;
import com.seldavio.utils.JSonUtils;
import com.evtario.appbase.bean.PrescriptionInfo;
import com.evtario.mvp.base.HttpRequestListenerImpl;
import com.evtario.mvp.base.NetworkRequestListener;
import com.seldafen.util.Logger;

public class MedicationSuggestionDetailPresenterImpl implements
        MedicationSuggestionDetailContact.MedicationSuggestionDetailPresenter, NetworkRequestListener {
    private final String TAG = getClass().getSimpleName();

    private final MedicationSuggestionDetailContact.MedicationSuggestionDetailView view;
    private final EvtarioHttpRequestUtil mRequest;

    public MedicationSuggestionDetailPresenterImpl(MedicationSuggestionDetailContact.MedicationSuggestionDetailView view, Context context) {
        this.view = view;
        mRequest = new EvtarioHttpRequestUtil(context);
    }

    @Override
    public void getMedicationSuggestionDetail(String operation, String prescriptionId) {
        view.showProgress();
        // Only the operation and the prescription id are filled in; the other parameters go as
        // null or -1. The wrapped listener routes the reply to this presenter's onSuccess or
        // onFailure.
        mRequest.prescribeDetailInfo(operation, null, null, null, null, null, -1, -1, prescriptionId, -1,
                AppSharedPreferencesHelper.getCurrentUserToken(), new HttpRequestListenerImpl(this));
    }

    @Override
    public void onSuccess(String result) {
        view.hideProgress();
        PrescriptionInfo prescription = null;
        try {
            // A parse error, or a reply with no data object, ends in the catch and leaves
            // prescription null. Without a data object, getJSONObject gives null and toJSONString
            // then throws.
            JSONObject data = JSONObject.parseObject(result).getJSONObject("data");
            prescription = JSonUtils.parseObjectWithoutException(data.toJSONString(), PrescriptionInfo.class);
        } catch (Exception ex) {
            Logger.e(TAG, "Exception:" + ex.getMessage());
        }
        // A null prescription is reported to the view as a failure with an empty message, because
        // no server error text is available here.
        if (prescription == null) {
            view.getMedicationSuggestionDetailFailure("");
        } else {
            view.getMedicationSuggestionDetailSuccess(prescription);
        }
    }

    @Override
    public void onFailure(String error) {
        view.hideProgress();
        view.getMedicationSuggestionDetailFailure(error);
    }
}
