/*
 * Stand-in for the Weibo SDK (com.sina.weibo.sdk.WbSdk), which no registry serves.
 */
package com.sina.weibo.sdk;

import android.content.Context;

import com.sina.weibo.sdk.auth.AuthInfo;

public class WbSdk {
    /**
     * Does nothing here; the Weibo SDK's install registers the app's key and settings.
     */
    public static void install(Context context, AuthInfo authInfo) {
    }
}
