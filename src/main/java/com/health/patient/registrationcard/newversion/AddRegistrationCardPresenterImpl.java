/*
 * Presenter for adding a registration card: it forwards the ten form fields to its own interactor
 * and registers itself as the listener for the result. Both callbacks hide the view's progress
 * indicator before reporting, success with the response string as patientCardID and failure with
 * the error text.
 */
package com.health.patient.registrationcard.newversion;

import android.content.Context;

import com.health.patient.registrationcard.AddRegistrationCardPresenter;
import com.health.patient.registrationcard.AddRegistrationCardView;
import com.health.patient.registrationcard.OnAddRegistrationCardListener;
import com.health.patient.registrationcard.RegistrationCardInteractor;

public class AddRegistrationCardPresenterImpl implements AddRegistrationCardPresenter, OnAddRegistrationCardListener {
	private final AddRegistrationCardView mRegistrationCardView;
	private final RegistrationCardInteractor mRegistrationCardInteractor;

	public AddRegistrationCardPresenterImpl(AddRegistrationCardView registrationCardView, Context context) {
		mRegistrationCardView = registrationCardView;
		mRegistrationCardInteractor = new RegistrationCardInteractorImpl(context);
	}

	@Override
	public void addRegistrationCard(String hSubType, String name, String cardId, String gender,
                                    String phone, String hCardType, String hCardId,
                                    String authCode, String mobilePhone, String vertfyCode) {
		mRegistrationCardInteractor.addRegistrationCard(hSubType, name, cardId, gender, phone, hCardType, hCardId, authCode, mobilePhone, vertfyCode, this);
	}

	/**
	 * Unlike the confirmation-code presenter, neither callback checks whether the view is
	 * finishing, so the view is called even while it is closing.
	 */
	@Override
	public void onAddRegistrationCardSuccess(String patientCardID) {
		mRegistrationCardView.hideProgress();
		mRegistrationCardView.dealWithAddResult(patientCardID);
		return;
	}

	@Override
	public void onAddRegistrationCardFailure(String errorCode) {
		mRegistrationCardView.hideProgress();
		mRegistrationCardView.setHttpException(errorCode);
		return;
	}

}
