/*
 * Turns the presenter's two requests into HTTP calls through EvtarioHttpRequestUtil. It adds the
 * current user token from AppSharedPreferencesHelper to each call. Each call gets a new adapter
 * that forwards the HTTP listener's success string or failure to the matching contract listener.
 * The image-fetch adapter drops the failure type, while the confirmation adapter keeps it for the
 * view to branch on.
 */
package com.melrolio;

import android.content.Context;

import com.health.im.AppSharedPreferencesHelper;
import com.seldavio.http.EvtarioHttpRequestUtil;
import com.seldafen.http.HttpRequestListener;

public class VerificationCodeInteractorImpl implements VerificationCodeContract.VerificationCodeInteractor {

    private final EvtarioHttpRequestUtil mRequest;

    public VerificationCodeInteractorImpl(Context context) {
        mRequest = new EvtarioHttpRequestUtil(context);
    }

    @Override
    public void getVerifiCode(String sign, VerificationCodeContract.OnGetVerifiCodeListener listener) {
        // The token is read on every request, so a changed token applies from the next call on.
        mRequest.getVerifiCode(sign, AppSharedPreferencesHelper.getCurrentUserToken(),
                new GetVerifiCodeHttpRequestListener(listener));
    }

    @Override
    public void getConfirmCode(String mobile, String operation, String verfiCode,
                               VerificationCodeContract.OnGetConfirmCodeListener listener) {
        mRequest.getConfirmCode(mobile, operation, verfiCode, AppSharedPreferencesHelper.getCurrentUserToken(),
                new GetConfirmCodeHttpRequestListener(listener));
    }

    private static class GetVerifiCodeHttpRequestListener extends HttpRequestListener {

        GetVerifiCodeHttpRequestListener(VerificationCodeContract.OnGetVerifiCodeListener listener) {
            this.listener = listener;
        }

        private final VerificationCodeContract.OnGetVerifiCodeListener listener;

        @Override
        public void onSuccess(String result) {
            listener.onGetVerifiCodeSuccess(result);
        }

        @Override
        public boolean onFailure(int type, String msg) {
            // The failure type is discarded here, so the view receives only the message.
            listener.onGetVerifiCodeFailure(msg);
            return true;
        }
    }

    private static class GetConfirmCodeHttpRequestListener extends HttpRequestListener {

        GetConfirmCodeHttpRequestListener(VerificationCodeContract.OnGetConfirmCodeListener listener) {
            this.listener = listener;
        }

        private final VerificationCodeContract.OnGetConfirmCodeListener listener;

        @Override
        public void onSuccess(String result) {
            listener.onGetConfirmCodeSuccess(result);
        }

        @Override
        public boolean onFailure(int type, String msg) {
            // The type is passed through because the activity branches on it: 778 resets the boxes
            // and refreshes the image, and other types finish the screen.
            listener.onGetConfirmCodeFailure(type, msg);
            return true;
        }
    }
}
