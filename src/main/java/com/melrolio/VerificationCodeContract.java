/*
 * Declares the view, presenter and interactor roles of the verification-code screen, plus one
 * listener for each request. The view calls the presenter, and the presenter calls the interactor,
 * passing itself as the listener. Listener results come back to the presenter, which forwards them
 * to the view. Image fetch and code confirmation each have a success path and a failure path.
 */
package com.melrolio;

import android.graphics.Bitmap;

public interface VerificationCodeContract {

    interface VerificationCodeView {

        void showProgress();

        void hideProgress();

        void getVerifiCodeSuccess(Bitmap bitmap);

        void getVerifiCodeFailure(String error);

        void getConfirmCodeSuccess(String result);

        void getConfirmCodeFailure(int type, String error);
    }

    interface VerificationCodePresenter {

        void getVerifiCode(String sign);

        void getConfirmCode(String mobile, String operation, String verifiCode);
    }

    interface VerificationCodeInteractor {

        void getVerifiCode(String sign, OnGetVerifiCodeListener listener);

        void getConfirmCode(String mobile, String operation, String verifiCode, OnGetConfirmCodeListener listener);
    }

    interface OnGetVerifiCodeListener {

        void onGetVerifiCodeSuccess(String result);

        void onGetVerifiCodeFailure(String error);
    }

    interface OnGetConfirmCodeListener {

        void onGetConfirmCodeSuccess(String result);

        void onGetConfirmCodeFailure(int type, String error);
    }
}
