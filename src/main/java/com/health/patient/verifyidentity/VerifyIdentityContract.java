package com.health.patient.verifyidentity;

import com.health.patient.verifyidentity.m.VerifyIdentity;

/**
 * Real-name check of the logged-in patient before the health records are shown.
 */
public interface VerifyIdentityContract {

    /**
     * The presenter calls showProgress before each request and hideProgress before either result
     * callback.
     */
    interface VerifyIdentityView {
        void showProgress();

        void hideProgress();

        void getVerifyIdentitySuccess(VerifyIdentity verifyIdentity);

        void getVerifyIdentityFailure(String error);
    }

    interface VerifyIdentityPresenter {
        /**
         * Sends the name the user typed; the server answers with the person it belongs to.
         */
        void verifyIdentity(String name);
    }
}
