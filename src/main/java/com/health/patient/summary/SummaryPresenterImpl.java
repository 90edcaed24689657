/*
 * Loads the home page data for the current hospital and user and hands a FirstPageModel to the
 * view. getFirstPage checks the network first; when it is down, it shows the disconnected state
 * and sends nothing. Otherwise it clears that state and sends the request with this presenter, as
 * NetworkRequestListener, wrapped in HttpRequestListenerImpl for the reply. onSuccess and
 * onFailure both return early once the view is finishing.
 */
package com.health.patient.summary;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.health.im.AppSharedPreferencesHelper;
import com.huabei.ligong.R;
import com.seldavio.http.EvtarioHttpRequestUtil;
import com.seldavio.utils.JSonUtils;
import com.evtario.mvp.base.HttpRequestListenerImpl;
import com.evtario.mvp.base.NetworkRequestListener;
import com.seldafen.util.Logger;

import javax.inject.Inject;
import javax.inject.Named;

/**
 * Loads the home page (patientFirstPage) and hands the parsed model to the view.
 */
public class SummaryPresenterImpl implements SummaryContact.Presenter, NetworkRequestListener {
    private final String TAG = getClass().getSimpleName();
    private final SummaryContact.SummaryView summaryView;
    private final Context context;
    private final EvtarioHttpRequestUtil mRequest;

    @Inject
    public SummaryPresenterImpl(SummaryContact.SummaryView summaryView, @Named("activityContext") Context context) {
        this.summaryView = summaryView;
        this.context = context;
        mRequest = new EvtarioHttpRequestUtil(context);
    }

    @Override
    public void getFirstPage(boolean showProgress) {
        if (!summaryView.isNetworkAvailable()) {
            summaryView.showNetWorkDisconnected(true);
            return;
        }
        // The disconnected state is cleared before every request, so a successful retry removes an
        // earlier offline prompt.
        summaryView.showNetWorkDisconnected(false);
        if (showProgress) {
            summaryView.showProgress();
        }
        mRequest.doPatientFirstPage(AppSharedPreferencesHelper.getCurrentHospitalGuid(),
                AppSharedPreferencesHelper.getCurrentUid(), AppSharedPreferencesHelper.getCurrentUserToken(),
                new HttpRequestListenerImpl(this));
    }

    @Override
    public void onSuccess(String result) {
        // The early return also skips hideProgress, because the screen is going away.
        if (summaryView.isFinishing()) {
            Logger.d(TAG, "View is finishing!");
            return;
        }
        summaryView.hideProgress();
        FirstPageModel model = null;
        // A missing data key leaves data null, and the exception from toJSONString is caught here
        // the same way as a malformed reply. In each case model stays null and the invalid-data
        // prompt is shown.
        try {
            JSONObject data = JSONObject.parseObject(result).getJSONObject("data");
            model = JSonUtils.parseObjectWithoutException(data.toJSONString(), FirstPageModel.class);
        } catch (Exception e) {
            Logger.e(TAG, "Exception:" + e.getMessage());
        }
        if (model == null) {
            summaryView.showErrorResponsePrompt(context.getString(R.string.invalid_data));
        } else {
            summaryView.refreshFirstPage(model);
        }
    }

    @Override
    public void onFailure(String error) {
        if (summaryView.isFinishing()) {
            Logger.d(TAG, "View is finishing!");
            return;
        }
        summaryView.hideProgress();
        summaryView.showErrorResponsePrompt(error);
    }
}
