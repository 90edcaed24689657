/*
 * Runs the identity check. verifyIdentity shows progress and sends the typed name together with
 * the current user's token. The request listener hides progress before reporting back to the view.
 * On success the reply is unwrapped to its data object and mapped onto VerifyIdentity; on failure
 * only the server message is forwarded.
 */
package com.health.patient.verifyidentity.p;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.health.im.AppSharedPreferencesHelper;
import com.health.patient.verifyidentity.VerifyIdentityContract;
import com.health.patient.verifyidentity.m.VerifyIdentity;
import com.seldafen.http.HttpRequestListener;
import com.seldafen.util.Logger;
import com.seldavio.http.EvtarioHttpRequestUtil;
import com.seldavio.utils.JSonUtils;

public class VerifyIdentityPresenterImpl implements VerifyIdentityContract.VerifyIdentityPresenter {
    private static final String TAG = VerifyIdentityPresenterImpl.class.getSimpleName();

    private final VerifyIdentityContract.VerifyIdentityView mView;
    private final EvtarioHttpRequestUtil mRequest;

    public VerifyIdentityPresenterImpl(Context context, VerifyIdentityContract.VerifyIdentityView view) {
        mView = view;
        mRequest = new EvtarioHttpRequestUtil(context);
    }

    @Override
    public void verifyIdentity(String name) {
        // Both listener paths below hide progress again before they notify the view.
        mView.showProgress();
        mRequest.verifyPatientIdentityInfo(name, AppSharedPreferencesHelper.getCurrentUserToken(), new HttpRequestListener() {
            @Override
            public void onSuccess(String result) {
                mView.hideProgress();
                JSONObject data = EvtarioHttpRequestUtil.parseDataObject(result);
                // A missing data object and one that cannot be parsed both leave verifyIdentity
                // null.
                VerifyIdentity verifyIdentity = data == null ? null
                        : JSonUtils.parseObjectWithoutException(data.toJSONString(), VerifyIdentity.class);
                if (verifyIdentity == null) {
                    Logger.e(TAG, "invalid identity reply: " + result);
                }
                // The view gets the success callback even when verifyIdentity is null, so
                // getVerifyIdentitySuccess must cope with a null argument.
                mView.getVerifyIdentitySuccess(verifyIdentity);
            }

            @Override
            public boolean onFailure(int code, String msg) {
                mView.hideProgress();
                mView.getVerifyIdentityFailure(msg);
                return true;
            }
        });
    }
}
