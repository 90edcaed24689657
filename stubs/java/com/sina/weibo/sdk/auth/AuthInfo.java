/*
 * Stand-in for the Weibo SDK (com.sina.weibo.sdk.auth.AuthInfo), which no registry serves.
 */
package com.sina.weibo.sdk.auth;

import android.content.Context;

public class AuthInfo {
    /**
     * Ignores every argument in this stub; the SDK keeps them for authorization.
     */
    public AuthInfo(Context context, String appKey, String redirectUrl, String scope) {
    }
}
