/*
 * Wires a View to an Interactor: sendRequest puts the view into its loading state, then hands both
 * the view and the request to the interactor, so the interactor holds what it needs to call back.
 */
package com.health.patient.helper;

import javax.inject.Inject;

public class Presenter<T> {

	Interactor mInteractor;
	View<T> mView;

	@Inject
	public Presenter(View<T> activity, Interactor interactor) {
		this.mInteractor = interactor;
		this.mView = activity;
	}

	public void sendRequest(Request request) {
		mView.showLoading();
		mInteractor.request(mView, request);
	}

	public interface Request {

		int getType();

		String getValue(String key);
	}

	public interface View<T> {

		void showLoading();

		void hideLoading();

		void onSuccess(T t);

		void onFailure(String reason);

	}

	public interface Interactor<T> {

		void request(View<T> view, Request request);
	}
}
