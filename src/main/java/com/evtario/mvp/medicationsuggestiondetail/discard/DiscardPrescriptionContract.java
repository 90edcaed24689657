/*
 * Defines how a prescription is discarded. The presenter starts the request and the interactor
 * sends it. After a failure, the interactor reports whether the error means expired data, and the
 * view shows progress and the outcome.
 */
package com.evtario.mvp.medicationsuggestiondetail.discard;

import com.evtario.mvp.base.NetworkRequestListener;

public interface DiscardPrescriptionContract {

    interface View {
        void showProgress();

        void hideProgress();

        /**
         * Lets the presenter ignore callbacks that arrive after the screen has started closing.
         */
        boolean isFinishing();

        void showErrorResponsePrompt(String message);

        void onDiscardPrescriptionSuccess();

        void onDiscardPrescriptionDataExpired(String message);
    }

    interface Presenter {
        void discardPrescription(boolean isShowProgress, String prescriptionInfoId);
    }

    interface Interactor {
        boolean isDataExpired();

        void discardPrescription(String prescriptionInfoId, NetworkRequestListener networkRequestListener);
    }
}
