/*
 * Fetches the sign-in history for a given time with the current user's token and reports it to the
 * view. getSignHistory shows progress first, and each reply path hides it before calling one view
 * method: getSignHistoryListSuccess with the parsed SignDate on success, or getSignHistoryFailure
 * with the server message on failure.
 */
package com.health.patient.signhistory.p;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.health.im.AppSharedPreferencesHelper;
import com.health.patient.signhistory.SignHistoryContract;
import com.health.patient.signhistory.m.SignDate;
import com.seldafen.http.HttpRequestListener;
import com.seldafen.util.Logger;
import com.seldavio.http.EvtarioHttpRequestUtil;
import com.seldavio.utils.JSonUtils;

public class SignHistoryPresenterImpl implements SignHistoryContract.SignHistoryPresenter {
    private static final String TAG = SignHistoryPresenterImpl.class.getSimpleName();

    private final SignHistoryContract.SignHistoryView mView;
    private final EvtarioHttpRequestUtil mRequest;

    public SignHistoryPresenterImpl(Context context, SignHistoryContract.SignHistoryView view) {
        mView = view;
        mRequest = new EvtarioHttpRequestUtil(context);
    }

    @Override
    public void getSignHistory(String time) {
        mView.showProgress();
        // The token is read when the request is made, so a change of user between calls is picked
        // up on the next request.
        mRequest.getSignOnHistoryList(time, AppSharedPreferencesHelper.getCurrentUserToken(), new HttpRequestListener() {
            @Override
            public void onSuccess(String result) {
                mView.hideProgress();
                JSONObject data = EvtarioHttpRequestUtil.parseDataObject(result);
                SignDate signDate = data == null ? null
                        : JSonUtils.parseObjectWithoutException(data.toJSONString(), SignDate.class);
                if (signDate == null) {
                    Logger.e(TAG, "invalid sign history reply: " + result);
                }
                // A missing data object and a failed parse both leave signDate null; the null is
                // logged and still passed on, so the view must accept a null SignDate.
                mView.getSignHistoryListSuccess(signDate);
            }

            @Override
            public boolean onFailure(int code, String msg) {
                mView.hideProgress();
                mView.getSignHistoryFailure(msg);
                return true;
            }
        });
    }
}
