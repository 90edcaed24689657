/*
 * Stand-in for the QQ open SDK (com.tencent.tauth.Tencent), which no registry serves. There is no
 * QQ client here: login never signs anybody in, it reports an error to the listener on the main
 * thread, as the SDK reports its results later, not inside login().
 */
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

public class Tencent {
    private String openId;

    private Tencent() {
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent();
    }

    public int login(Activity activity, String scope, final IUiListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onError(new UiError(-1, "QQ登录不可用", null));
            }
        });
        return -1;
    }

    /**
     * No QQ activity was started, so no result is ever handled here.
     */
    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        return false;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    /**
     * Keeps nothing in this stub; the QQ SDK stores the token and its expiry.
     */
    public void setAccessToken(String accessToken, String expiresIn) {
    }
}
