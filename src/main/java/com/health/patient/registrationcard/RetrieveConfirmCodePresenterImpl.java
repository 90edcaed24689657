/*
 * Presenter that forwards confirmation-code requests to a registration-card interactor and serves
 * as that interactor's callback by passing itself as the listener. On either outcome it first
 * checks whether the view is finishing; if so it only logs, otherwise it hides the progress
 * indicator and then hands the result or error code to the view.
 */
package com.health.patient.registrationcard;

import android.content.Context;

import com.health.patient.registrationcard.newversion.RegistrationCardInteractorImpl;
import com.seldafen.util.Logger;

public class RetrieveConfirmCodePresenterImpl implements RetrieveConfirmCodePresenter, OnSendConfirmCodeListener {
  private final RegistrationCardConfirmCodeSendView mRegistrationCardView;
  private final RegistrationCardInteractor mRegistrationCardInteractor;

  private final String TAG = getClass().getSimpleName();

  public RetrieveConfirmCodePresenterImpl(RegistrationCardConfirmCodeSendView registrationCardView, Context context) {
	mRegistrationCardView = registrationCardView;
	// The interactor, and with it its HTTP helper, is built from the context here, one per
	// presenter.
	mRegistrationCardInteractor = new RegistrationCardInteractorImpl(context);
  }

  @Override
  public void doRetrieveConfirmCode(String mobile, String vertfy_code, String method) {
	mRegistrationCardInteractor.doRetrieveConfirmCode(mobile, vertfy_code, method, this);
  }

  @Override
  public void onSendConfirmCodeSuccess(String result) {
	if (mRegistrationCardView.isFinishing()) {
      Logger.d(TAG, "RegistrationCardView is finishing!");
    } else {
      mRegistrationCardView.hideProgress();
      mRegistrationCardView.dealWithConfirmCodeResult(result);
      return;
    }
  }

  @Override
  public void onSendConfirmCodeFailure(String errorCode) {
	if (mRegistrationCardView.isFinishing()) {
      Logger.d(TAG, "RegistrationCardView is finishing!");
    } else {
      mRegistrationCardView.hideProgress();
      mRegistrationCardView.setHttpException(errorCode);
      return;
    }
  }


}
