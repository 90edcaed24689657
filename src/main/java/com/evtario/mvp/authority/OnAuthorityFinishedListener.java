package com.evtario.mvp.authority;

/**
 * Result of a verification code request.
 */
public interface OnAuthorityFinishedListener {
    void onUsernameError();

    void onSuccess(String result);

    void onFailure(String error);
}
