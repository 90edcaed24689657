/*
 * Presenter entry point for requesting a confirmation code.
 */
package com.health.patient.registrationcard;

public interface RetrieveConfirmCodePresenter {
  void doRetrieveConfirmCode(String mobile, String vertfy_code, String method);
}
