/*
 * Requests an authority code for a user, an operation and a verification code.
 */
package com.evtario.mvp.authority;

public interface AuthorityPresenter {
    void retrieveAuthorityCode(String username, String operationType, String roleType, String verfi_code);
}
