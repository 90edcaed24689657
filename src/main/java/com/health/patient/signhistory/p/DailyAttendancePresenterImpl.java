/*
 * Presenter for today's sign-in. Both requests carry the current user token, show progress first
 * and hide it in every callback. getSignOnInfo reduces the reply's data object to one flag for the
 * view. signOn passes the server's codeDesc text to the view and then calls getSignOnInfo, so a
 * success makes two requests. A failure of either goes to signOnFailure with its code and message.
 */
package com.health.patient.signhistory.p;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.health.im.AppSharedPreferencesHelper;
import com.health.patient.signhistory.DailyAttendanceContract;
import com.seldafen.http.HttpRequestListener;
import com.seldafen.util.Logger;
import com.seldavio.http.EvtarioHttpRequestUtil;

public class DailyAttendancePresenterImpl implements DailyAttendanceContract.DailyAttendancePresenter {
    private static final String TAG = DailyAttendancePresenterImpl.class.getSimpleName();
    /**
     * signOnInfo's data: is_sign 1 when the patient signed in today.
     */
    private static final String KEY_IS_SIGN = "is_sign";
    /**
     * Only is_sign equal to 1 counts as signed; 0, any other number or a missing key, which
     * getIntValue reads as 0, counts as not signed.
     */
    private static final int SIGNED = 1;

    private final DailyAttendanceContract.DailyAttendanceView mView;
    private final EvtarioHttpRequestUtil mRequest;

    public DailyAttendancePresenterImpl(Context context, DailyAttendanceContract.DailyAttendanceView view) {
        mView = view;
        mRequest = new EvtarioHttpRequestUtil(context);
    }

    @Override
    public void getSignOnInfo() {
        mView.showProgress();
        mRequest.signOnInfo(AppSharedPreferencesHelper.getCurrentUserToken(), new HttpRequestListener() {
            @Override
            public void onSuccess(String result) {
                mView.hideProgress();
                JSONObject data = EvtarioHttpRequestUtil.parseDataObject(result);
                // A reply without data is logged and still passed on as not signed, so the view
                // always gets an answer.
                if (data == null) {
                    Logger.e(TAG, "invalid sign on info reply: " + result);
                }
                mView.showSignOnInfo(data != null && data.getIntValue(KEY_IS_SIGN) == SIGNED);
            }

            @Override
            public boolean onFailure(int code, String msg) {
                mView.hideProgress();
                mView.signOnFailure(code, msg);
                return true;
            }
        });
    }

    /**
     * Signs in; today's state is asked again after a success.
     */
    @Override
    public void signOn() {
        mView.showProgress();
        mRequest.signOn(AppSharedPreferencesHelper.getCurrentUserToken(), new HttpRequestListener() {
            @Override
            public void onSuccess(String result) {
                mView.hideProgress();
                // codeDesc is read from the top level of the reply, not from its data object.
                mView.signOnSuccess(JSONObject.parseObject(result).getString("codeDesc"));
                // The state is asked again after a success, so the view's signed display follows
                // the server's answer; progress shows again for this second request.
                getSignOnInfo();
            }

            @Override
            public boolean onFailure(int code, String msg) {
                mView.hideProgress();
                mView.signOnFailure(code, msg);
                return true;
            }
        });
    }
}
