/*
 * Checks the username before requesting a confirmation code. An empty username or one that fails
 * the mobile-number check shows a toast and calls onUsernameError. Only a username that passes
 * both checks leads to doRetrieveConfirmCode, which sends the username, operation type, code and
 * current user token. The nested listener turns the HTTP callbacks into listener calls.
 */
package com.evtario.mvp.authority;

import android.content.Context;
import android.text.TextUtils;

import com.health.im.AppSharedPreferencesHelper;
import com.seldavio.http.EvtarioHttpRequestUtil;
import com.seldafen.http.HttpRequestListener;
import com.seldafen.util.RegexUtil;
import com.seldafen.util.ToastUtil;

public class AuthorityInteractorImpl implements AuthorityInteractor {
    private final EvtarioHttpRequestUtil mRequest;
    private final Context mContext;

    public AuthorityInteractorImpl(Context context) {
        mRequest = new EvtarioHttpRequestUtil(context);
        mContext = context;
    }

    @Override
    public void authorise(String username, String operationType, String roleType, String verfi_code, OnAuthorityFinishedListener listener) {
        boolean error = false;

        if (TextUtils.isEmpty(username)) {
            ToastUtil.getInstance(mContext).promptEmptyAccount();
            error = true;
            listener.onUsernameError();
        }

        if (!RegexUtil.checkMobile(username)) {
            ToastUtil.getInstance(mContext).promptInvalidAccount();
            error = true;
            listener.onUsernameError();
        }

        // If either check failed, no request is sent and the listener hears only about the
        // username.
        if (!error) {
            // The token is read when authorise runs, not when the interactor is built.
            mRequest.doRetrieveConfirmCode(username, operationType, verfi_code, AppSharedPreferencesHelper.getCurrentUserToken(), new AuthorityHttpRequestListener(listener));
        }
    }

    /**
     * Being static, it holds only the outer listener and no reference to the interactor.
     */
    private static final class AuthorityHttpRequestListener extends HttpRequestListener {
        private final OnAuthorityFinishedListener listener;

        AuthorityHttpRequestListener(OnAuthorityFinishedListener listener) {
            this.listener = listener;
        }

        @Override
        public void onSuccess(String result) {
            listener.onSuccess(result);
        }

        @Override
        public boolean onFailure(int type, String msg) {
            // The failure type is dropped, and only the message reaches the listener.
            listener.onFailure(msg);
            return true;
        }
    }
}
