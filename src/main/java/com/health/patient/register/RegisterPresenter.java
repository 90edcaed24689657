package com.health.patient.register;

/**
 * Drives the register screen; every outcome goes back through a RegisterView.
 */
public interface RegisterPresenter {
    /**
     * Checks the entries, then registers the mobile number with the SMS code and password.
     */
    void registerCredentials(String username, String password, String authorityCode, String roleType, String referral);

    /**
     * Asks for the address of the user agreement.
     */
    void fetchRegisterProtocol(String roleType);
}
