package com.health.patient.register;

/**
 * The register screen as its presenter sees it.
 */
public interface RegisterView {
    void showProgress();

    void hideProgress();

    void setUsernameError();

    void setPasswordError();

    void setAccountTypeError();

    void setAuthorityCodeError();

    /**
     * Gets the raw response text; parsing is left to the screen.
     */
    void setRegisterResult(String result);

    void setHttpException(String error);

    void showRegisterProtocol(String url);
}
