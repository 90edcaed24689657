package com.health.patient.registrationcard;

/**
 * Entry point a view uses to add a visit card.
 */
public interface AddRegistrationCardPresenter {
    /**
     * Arguments may be null; the add screen fills only name, cardId, gender, phone and authCode.
     */
    void addRegistrationCard(String hSubType, String name, String cardId, String gender,
                             String phone, String hCardType, String hCardId,
                             String authCode, String mobilePhone, String vertfyCode);
}
