/*
 * Registers the Weibo SDK with the app key from BaseApplication, REDIRECT_URL and SCOPE, then runs
 * SSO authorization through one SsoHandler. A token with a valid session is saved with
 * AccessTokenKeeper, and its uid is reported to ElnoTroClient. Cancel and failure are forwarded as
 * they arrive.
 */
package com.elnotro.wb;

import android.app.Activity;
import android.content.Intent;

import com.sina.weibo.sdk.WbSdk;
import com.sina.weibo.sdk.auth.AccessTokenKeeper;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WbAuthListener;
import com.sina.weibo.sdk.auth.WbConnectErrorMessage;
import com.sina.weibo.sdk.auth.sso.SsoHandler;
import com.elnotro.ElnoTroClient;
import com.seldafen.app.BaseApplication;
import com.seldafen.util.ToastUtil;

/**
 * Wraps Weibo SSO authorization and forwards its outcome to ElnoTroClient.
 */
public class WBLogin {

    public static final String REDIRECT_URL = "https://api.weibo.com/oauth2/default.html";

    public static final String SCOPE =
            "email,direct_messages_read,direct_messages_write,"
                    + "friendships_groups_read,friendships_groups_write,statuses_to_me_read,"
                    + "follow_app_official_microblog,invitation_write";

    private Activity mActivity;
    private SsoHandler mSsoHandler;
    private Oauth2AccessToken mAccessToken;

    private String getKey(){
        BaseApplication application = (BaseApplication) mActivity.getApplication();
        return application.getWBId();
    }

    public WBLogin(Activity activity){
        mActivity = activity;
        // Any exception from install or handler creation is swallowed and leaves mSsoHandler null.
        // login then shows a configuration toast, and onActivityResult does nothing.
        try {
            WbSdk.install(activity,new AuthInfo(activity, getKey(), REDIRECT_URL, SCOPE));
            mSsoHandler = new SsoHandler(activity);
        }catch (Exception e){
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data){
        if(mSsoHandler != null){
            mSsoHandler.authorizeCallBack(requestCode, resultCode, data);
        }
    }

    public void login(){
        if(mSsoHandler != null) {
            mSsoHandler.authorize(new SelfWbAuthListener());
        }else{
            ToastUtil.getInstance(mActivity).makeText("微博SDK配置不正确");
        }
    }

    private class SelfWbAuthListener implements WbAuthListener {
        @Override
        public void onSuccess(final Oauth2AccessToken token) {
            // Success handling moves to the UI thread before the token is stored and listeners
            // run. cancel and onFailure instead call ElnoTroClient directly on whatever thread the
            // SDK uses.
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mAccessToken = token;
                    // A token whose session is not valid produces no callback, so listeners hear
                    // neither success nor failure and working stays set.
                    if (mAccessToken.isSessionValid()) {
                        AccessTokenKeeper.writeAccessToken(mActivity, mAccessToken);
                        ElnoTroClient.onWBLoginSuccess(mAccessToken.getUid());
                    }
                }
            });
        }

        @Override
        public void cancel() {
            ElnoTroClient.onWBLoginCancel();
        }

        @Override
        public void onFailure(WbConnectErrorMessage errorMessage) {
            ElnoTroClient.onWBLoginFailure(errorMessage.getErrorMessage());
        }
    }

    public interface LoginListener{
        void onWBLoginSuccess(String openId);

        void onWBLoginFailure(String error);

        void onWBLoginCancel();
    }
}
