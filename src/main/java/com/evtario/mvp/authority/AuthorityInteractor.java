/*
 * Starts an authorisation request whose outcome reaches the given listener.
 */
package com.evtario.mvp.authority;

public interface AuthorityInteractor {
    void authorise(String username, String operationType, String roleType, String verfi_code, OnAuthorityFinishedListener listener);
}
