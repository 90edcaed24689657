/*
 * Declares the asynchronous operations on a user's registration cards: listing, adding, querying
 * by personal details or by card ID, deleting, refreshing, binding, setting a default, and
 * requesting a confirmation code. Each method returns nothing and reports its outcome only through
 * the listener passed as its last argument.
 */
package com.health.patient.registrationcard;

import com.health.patient.registrationcard.newversion.OnRefreshRegistrationCardListener;
import com.health.patient.registrationcard.setdefault.OnSetDefaultRegistrationCardListener;

public interface RegistrationCardInteractor {
  void getRegistrationCardArray(OnGetRegistrationCardListener onGetRegistrationCardListener);
  void addRegistrationCard(String hSubType, String name, String cardId, String gender,
                           String phone, String hCardType, String hCardId,
                           String authCode, String mobilePhone, String vertfyCode,
                           OnAddRegistrationCardListener onAddRegistrationCardListener);

  /**
   * Both query variants report through the same listener type, so one listener object can serve
   * either search.
   */
  void queryRegistrationCardListByInfo(String hSubType,
                                       String name, String cardID, String phone, String verifyCode,
                                       OnQueryRegistrationCardListListener queryRegistrationCardListListener);

  void queryRegistrationCardListByCardID(String cardID, OnQueryRegistrationCardListListener queryRegistrationCardListListener);

  void deleteRegistrationCard(String hospitalCardId, OnDeleteRegistrationCardListener deleteRegistrationCardListener);

  void refreshRegistrationCard(String hospitalCardId, OnRefreshRegistrationCardListener refreshRegistrationCardListener);

  void bindRegistrationCard(String hCardId, String authCode, OnBindRegistrationCardListener onBindRegistrationCardListener);

  /**
   * Requests a confirmation code for a mobile number; the outcome arrives on
   * OnSendConfirmCodeListener instead of a return value.
   */
  void doRetrieveConfirmCode(String mobile, String vertfy_code, String method,
                             OnSendConfirmCodeListener onSendConfirmCodeListener);

  void setDefaultRegistrationCard(String patientCardID, OnSetDefaultRegistrationCardListener setDefaultRegistrationCardListener);
}
