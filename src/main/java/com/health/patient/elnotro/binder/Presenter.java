/*
 * Runs the bind-to-mobile requests and turns each HTTP reply into a call on the view. Each request
 * gets its own Listener tagged with a request kind. On success, a check-account reply is parsed
 * from its data object, and the "result" code picks which view callback runs. Any failure hides
 * progress and reports the message through onCheckMobileFailure, for either request kind.
 */
package com.health.patient.elnotro.binder;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.health.patient.elnotro.ElnoTroApi;
import com.evtario.patientbase.bean.PatientAccount;
import com.seldafen.http.HttpRequestListener;

/**
 * Presenter for the screen that binds a third-party login to a mobile number; calls go through a
 * new ElnoTroApi.
 */
public class Presenter implements ThirdChannelBinderContract.Presenter{

    private ThirdChannelBinderContract.View      mView;
    /**
     * Owned by this presenter and built from the Context given to the constructor.
     */
    private ElnoTroApi mRequest;

    public Presenter(ThirdChannelBinderContract.View view, Context context) {
        mView = view;
        mRequest = new ElnoTroApi(context);
    }

    /**
     * Static, so it holds only the view it was given and not the outer presenter.
     */
    private static class Listener extends HttpRequestListener {

        private static final int CHECK_ACCOUNT = 0;
        private static final int GET_CONFIRM_MSG = 1;

        ThirdChannelBinderContract.View mView;

        private final int mType;

        public Listener(ThirdChannelBinderContract.View view, int type) {
            this.mView = view;
            this.mType = type;
        }

        @Override
        public void onSuccess(String result) {
            // Progress is hidden first, before any parsing that could throw.
            mView.hideProgress();
            if (mType == CHECK_ACCOUNT) {
                JSONObject data = JSONObject.parseObject(result).getJSONObject("data");
                String rst = data.getString("result");
                // A missing result code is reported as a failure with a fixed message.
                if (TextUtils.isEmpty(rst)) {
                    mView.onCheckMobileFailure("返回数据错误");
                } else if (rst.equals("1")) {
                    // Code "1" means the server logged the user in, and loginResult is converted
                    // into a PatientAccount. Codes other than 1, 2 or 3 produce no callback.
                    JSONObject loginResult = data.getJSONObject("loginResult");
                    PatientAccount model = JSON.parseObject(loginResult.toJSONString(), PatientAccount.class);
                    if (model != null) {
                        mView.onCheckMobileSuccess(model);
                    }

                } else if (rst.equals("2")) {
                    // Code "2" sends the user on to set a password, and code "3" means the mobile
                    // number is already bound.
                    mView.onCheckMobileShouldSetPassword();
                } else if (rst.equals("3")) {
                    mView.onCheckMobileHadBinder();
                }
            } else if (GET_CONFIRM_MSG == mType) {

            }
        }

        @Override
        public boolean onFailure(int type, String msg) {
            mView.hideProgress();
            // Failures of the confirm-code request also go through this callback.
            mView.onCheckMobileFailure(msg);
            return true;
        }
    }

    @Override
    public void checkMobile(String thirdType, String thirdId, String mobile, String confirmCode) {
        // The third-party type and id come from the screen's launch intent, and the mobile number
        // and code come from user input.
        mRequest.checkAccountIsOk(thirdType, thirdId, mobile, confirmCode, new Listener(mView, Listener.CHECK_ACCOUNT));
    }

    @Override
    public void getConfirmCode(String mobile) {
        mRequest.getCheckMsg(mobile, new Listener(mView, Listener.GET_CONFIRM_MSG));
    }
}
