/*
 * Stand-in for the Weibo SDK (com.sina.weibo.sdk.auth.Oauth2AccessToken), which no registry
 * serves. The stand-in SsoHandler never gives one out, and none holds a valid session.
 */
package com.sina.weibo.sdk.auth;

public class Oauth2AccessToken {
    private String uid;

    public String getUid() {
        return uid;
    }

    public boolean isSessionValid() {
        return false;
    }
}
