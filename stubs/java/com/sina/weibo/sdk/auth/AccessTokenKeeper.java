/*
 * Stand-in for the Weibo SDK (com.sina.weibo.sdk.auth.AccessTokenKeeper), which no registry
 * serves: keeps the uid of a token in the app's preferences.
 */
package com.sina.weibo.sdk.auth;

import android.content.Context;

public class AccessTokenKeeper {
    public static void writeAccessToken(Context context, Oauth2AccessToken token) {
        if (context != null && token != null) {
            // Only the uid is kept here; the SDK also stores the token and its expiry.
            context.getSharedPreferences("com_weibo_sdk_android", Context.MODE_PRIVATE).edit()
                    .putString("uid", token.getUid()).apply();
        }
    }
}
