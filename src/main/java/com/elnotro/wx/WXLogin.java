/*
 * Sends a WX authorization request asking for user info through a new IWXAPI built with the app id
 * from BaseApplication on each call. If the WX client is not installed, it shows a toast instead.
 * No login result is received in this class.
 */
package com.elnotro.wx;

import android.app.Activity;
import android.widget.Toast;

import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.seldafen.app.BaseApplication;

public class WXLogin {

    private Activity mActivity;

    public WXLogin(Activity activity){
        mActivity  = activity;
    }

    private String getKey() {
        BaseApplication application = (BaseApplication) mActivity.getApplication();
        return application.getWXId();
    }

    public void wxLogin(){

        final IWXAPI api = WXAPIFactory.createWXAPI(mActivity, getKey(), true);
        if (!api.isWXAppInstalled()) {
            Toast.makeText(mActivity, "您还未安装微信客户端", Toast.LENGTH_LONG).show();
        } else {
            final SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            req.state = "none";
            api.sendReq(req);
        }
    }

    public interface LoginListener{
        void onWXLoginSuccess(String openId);

        void onWXLoginFailure(String error);
    }
}
