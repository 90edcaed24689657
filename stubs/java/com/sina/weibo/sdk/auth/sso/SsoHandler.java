/*
 * Stand-in for the Weibo SDK (com.sina.weibo.sdk.auth.sso.SsoHandler), which no registry serves.
 * There is no Weibo client here: authorize never signs anybody in, it reports a failure to the
 * listener on the main thread, as the SDK reports its results later, not inside authorize().
 */
package com.sina.weibo.sdk.auth.sso;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.sina.weibo.sdk.auth.WbAuthListener;
import com.sina.weibo.sdk.auth.WbConnectErrorMessage;

public class SsoHandler {
    public SsoHandler(Activity activity) {
    }

    public void authorize(final WbAuthListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onFailure(new WbConnectErrorMessage("微博登录不可用"));
            }
        });
    }

    /**
     * No Weibo activity was started, so no result is ever handled here.
     */
    public void authorizeCallBack(int requestCode, int resultCode, Intent data) {
    }
}
