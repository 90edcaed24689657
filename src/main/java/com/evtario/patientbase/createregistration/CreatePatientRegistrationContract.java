/*
 * Defines the four interfaces that link the patient registration screen, its presenter and the
 * network layer. The presenter takes infoId, cardId and healthCardId, the interactor takes the
 * same three plus a callback, and the view receives either a parsed Order or an error string.
 */
package com.evtario.patientbase.createregistration;

import com.evtario.patientbase.bean.Order;

/**
 * Groups the presenter, interactor, callback and view interfaces for patient registration;
 * HttpRequestListener here is a different type from com.seldafen.http.HttpRequestListener.
 */
public class CreatePatientRegistrationContract {

    public interface CreatePatientRegistrationPresenter {
        void createPatientRegistration(String infoId,String cardId,String healthCardId);
    }

    public interface CreatePatientRegistrationInteractor {
        void createPatientRegistration(String infoId,String cardId,String healthCardId,
                HttpRequestListener listener);
    }

    /**
     * Carries results from the interactor to the presenter as raw strings; turning the success
     * text into an Order is left to the implementer.
     */
    public interface HttpRequestListener {
        void onRequestCreatePatientRegistrationSuccess(String msg);
        void onRequestCreatePatientRegistrationFailure(String error);
    }

    /**
     * The success method takes an already parsed Order, not the server text.
     */
    public interface CreatePatientRegistrationView {
        void showProgress();
        void hideProgress();
        void getCreatePatientRegistrationSuccess(Order order);
        void getCreatePatientRegistrationFailure(String error);
    }
}
