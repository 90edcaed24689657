/*
 * Creates a Tencent instance with the QQ app id from BaseApplication and one IUiListener. Both
 * doLogin and onActivityResult hand that listener to the SDK, so a result delivered through the
 * Activity reaches the same callbacks. A complete response with ret 0 stores the open id and
 * access token on the Tencent instance before ElnoTroClient is told of success.
 */
package com.elnotro.qq;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.elnotro.ElnoTroClient;
import com.seldafen.app.BaseApplication;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Wraps the Tencent SDK login and forwards its outcome to ElnoTroClient.
 */
public class QQLogin {

    private Activity mActivity;
    private Tencent mTencent;
    private IUiListener mListener;
    private String Scope = "get_user_info";

    public QQLogin(Activity activity, Context appContext){
        mActivity = activity;
        mTencent = Tencent.createInstance(getKey(activity), appContext.getApplicationContext());
        mListener = new IUiListener() {
            @Override
            public void onComplete(Object o) {
                JSONObject jo = (JSONObject) o;
                // A missing or empty result object ends here with only a toast; no listener is told, and
                // working stays set.
                if (null == jo || jo.length() == 0) {
                    Toast.makeText(mActivity.getApplicationContext(), "返回结果为空", Toast.LENGTH_LONG).show();
                    return;
                }
                try {
                    // Only ret 0 is handled; any other ret value returns without an ElnoTroClient
                    // callback. A missing ret, openid, access_token or expires_in key throws
                    // JSONException, which is reported as a login failure with the exception text.
                    if(0 == jo.getInt("ret")){
                        String openID = jo.getString("openid");
                        String accessToken = jo.getString("access_token");
                        String expires = jo.getString("expires_in");
                        // The token is stored on mTencent before any listener is notified.
                        mTencent.setOpenId(openID);
                        mTencent.setAccessToken(accessToken, expires);
                        ElnoTroClient.onQQLoginSuccess(openID);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    ElnoTroClient.onQQLoginFailure(e.toString());
                }
            }

            @Override
            public void onError(UiError uiError) {
                ElnoTroClient.onQQLoginFailure(uiError.toString());
            }

            @Override
            public void onCancel() {
                ElnoTroClient.onQQLoginCancel();
            }
        };
    }

    private String getKey(Activity activity){
        BaseApplication application = (BaseApplication) activity.getApplication();
        return application.getQQId();
    }

    public void doLogin(){
        mTencent.login(mActivity, Scope, mListener);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data){
        // Passing the same mListener lets the SDK deliver this result to the callbacks built in
        // the constructor.
        Tencent.onActivityResultData(requestCode, resultCode, data, mListener);
    }

    public interface LoginListener{

        void onQQLoginSuccess(String openId);

        void onQQLoginFailure(String error);

        void onQQLoginCancel();

    }

}
