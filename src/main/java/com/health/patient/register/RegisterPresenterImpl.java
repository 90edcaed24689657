/*
 * Presenter for the register screen. registerCredentials checks the account, password, code and
 * role, then sends the registration. fetchRegisterProtocol asks for the address of the user
 * agreement. Both requests show progress on the RegisterView first. A failure hides progress and
 * passes the server's message to setHttpException, and a reply goes to the view's result methods.
 */
package com.health.patient.register;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.seldafen.http.HttpRequestListener;
import com.seldafen.util.Logger;
import com.seldafen.util.RegexUtil;
import com.seldafen.util.ToastUtil;
import com.seldavio.http.EvtarioHttpRequestUtil;

public class RegisterPresenterImpl implements RegisterPresenter {
    private static final String TAG = RegisterPresenterImpl.class.getSimpleName();

    private final RegisterView mView;
    private final Context mContext;
    private final EvtarioHttpRequestUtil mRequest;

    public RegisterPresenterImpl(RegisterView view, Context context) {
        mView = view;
        mContext = context;
        mRequest = new EvtarioHttpRequestUtil(context);
    }

    @Override
    public void registerCredentials(String username, String password, String authorityCode, String roleType, String referral) {
        // The checks run in a fixed order and stop at the first failure, so only one field is
        // marked at a time. An empty username is reported before a malformed one, and the
        // password, code and role are looked at only once the username passes. The code and role
        // checks mark the view but show no toast.
        if (TextUtils.isEmpty(username)) {
            ToastUtil.getInstance(mContext).promptEmptyAccount();
            mView.setUsernameError();
            return;
        }
        if (!RegexUtil.checkMobile(username)) {
            ToastUtil.getInstance(mContext).promptInvalidAccount();
            mView.setUsernameError();
            return;
        }
        if (TextUtils.isEmpty(password)) {
            ToastUtil.getInstance(mContext).promptEmptyPassword();
            mView.setPasswordError();
            return;
        }
        if (TextUtils.isEmpty(authorityCode)) {
            mView.setAuthorityCodeError();
            return;
        }
        if (TextUtils.isEmpty(roleType)) {
            mView.setAccountTypeError();
            return;
        }
        mView.showProgress();
        // The referral is sent as given, with no check.
        mRequest.doRegister(roleType, username, authorityCode, password, referral, "", new HttpRequestListener() {
            @Override
            public void onSuccess(String result) {
                // The raw reply text goes to the view unparsed, and unlike onFailure this path
                // does not call hideProgress.
                mView.setRegisterResult(result);
            }

            @Override
            public boolean onFailure(int code, String msg) {
                mView.hideProgress();
                mView.setHttpException(msg);
                return true;
            }
        });
    }

    @Override
    public void fetchRegisterProtocol(String roleType) {
        mView.showProgress();
        mRequest.doUserAgreement("", new HttpRequestListener() {
            @Override
            public void onSuccess(String result) {
                mView.hideProgress();
                // A reply with no data object is only logged; the view then gets neither an
                // address nor an error.
                JSONObject data = EvtarioHttpRequestUtil.parseDataObject(result);
                if (data == null) {
                    Logger.e(TAG, "no user agreement in " + result);
                    return;
                }
                mView.showRegisterProtocol(data.getString("url"));
            }

            @Override
            public boolean onFailure(int code, String msg) {
                mView.hideProgress();
                mView.setHttpException(msg);
                return true;
            }
        });
    }
}
