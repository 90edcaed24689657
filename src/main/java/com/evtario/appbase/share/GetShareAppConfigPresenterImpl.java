/*
 * Runs one share-config request for each getShareConfig call. It shows progress, then sends the
 * request with itself wrapped as the listener. On a reply it either parses the "data" object into
 * a ShareConfigModel for the view or shows an error. Both reply paths first check that the view is
 * still active and drop the reply otherwise.
 */
package com.evtario.appbase.share;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.evtario.appbase.R;
import com.evtario.mvp.base.HttpRequestListenerImpl;
import com.evtario.mvp.base.NetworkRequestListener;
import com.seldafen.util.Logger;
import com.seldavio.http.EvtarioHttpRequestUtil;
import com.seldavio.utils.JSonUtils;

/**
 * Asks the server how to share the app (shareApp) and hands the result to the view.
 */
public class GetShareAppConfigPresenterImpl implements GetShareConfigContract.Presenter, NetworkRequestListener {
    /**
     * getClass gives the runtime class, so a subclass logs under its own name.
     */
    private final String TAG = getClass().getSimpleName();
    private final Context context;
    private final GetShareConfigContract.View view;
    private final EvtarioHttpRequestUtil mRequest;

    public GetShareAppConfigPresenterImpl(Context context, GetShareConfigContract.View view) {
        this.context = context;
        this.view = view;
        this.mRequest = new EvtarioHttpRequestUtil(context);
    }

    @Override
    public void getShareConfig() {
        view.showProgress();
        mRequest.getShareAppConfig(new HttpRequestListenerImpl(this));
    }

    @Override
    public void onSuccess(String result) {
        // A closed view gets no calls at all, so its progress is not hidden either.
        if (!view.isActive()) {
            Logger.d(TAG, "View is not active!");
            return;
        }
        view.hideProgress();
        ShareConfigModel model = null;
        try {
            // If the reply has no "data" object, data is null and toJSONString throws; the catch
            // logs this and leaves model null.
            JSONObject data = JSONObject.parseObject(result).getJSONObject("data");
            model = JSonUtils.parseObjectWithoutException(data.toJSONString(), ShareConfigModel.class);
        } catch (Exception e) {
            Logger.e(TAG, "Exception:" + e.getMessage());
        }
        // Null covers both a thrown parse and a null result from the parser, and both show the
        // generic invalid-data text.
        if (model == null) {
            view.showErrorResponsePrompt(context.getString(R.string.invalid_data));
        } else {
            view.showShareWay(model);
        }
    }

    @Override
    public void onFailure(String error) {
        if (!view.isActive()) {
            Logger.d(TAG, "View is not active!");
            return;
        }
        view.hideProgress();
        view.showErrorResponsePrompt(error);
    }
}
