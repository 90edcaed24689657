package com.evtario.mvp.authority;

/**
 * Screen that asks for a verification code.
 */
public interface AuthorityView {
    void showAuthProgress();

    void hideAuthProgress();

    void setUsernameError();

    void setAuthorized(String result);

    void setHttpException(String error);
}
