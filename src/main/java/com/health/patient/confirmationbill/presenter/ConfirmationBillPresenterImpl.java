/*
 * Sits between ConfirmationBillView and the interactor. Each request first shows progress, then
 * forwards to ConfirmationBillInteractorImpl with this presenter as the callback. Replies that
 * arrive once the view is finishing are dropped, with only a log line. Otherwise progress is
 * hidden before the view receives the result or the error.
 */
package com.health.patient.confirmationbill.presenter;

import android.content.Context;

import com.health.patient.confirmationbill.view.ConfirmationBillView;
import com.seldafen.util.Logger;

public class ConfirmationBillPresenterImpl implements ConfirmationBillPresenter, OnGetConfirmationBillListener
{
	private final String TAG = getClass().getSimpleName();
	private final ConfirmationBillView mView;
	private final ConfirmationBillInteractor mInteractor;
	public ConfirmationBillPresenterImpl(ConfirmationBillView view, Context context)
	{
		mView = view;
		mInteractor = new ConfirmationBillInteractorImpl(context);
	}

	@Override
	public void getConfirmationBill(String orderId, String doctorGuid)
	{
		mView.showProgress();
		mInteractor.getConfirmationBill(orderId, doctorGuid, this);
	}
	@Override
	public void getConfirmationBill(String orderId, String doctorGuid, String consult_type)
	{
		mView.showProgress();
		mInteractor.getConfirmationBill(orderId, doctorGuid, consult_type,this);
	}
	@Override
	public void onGetConfirmationBillSuccess(String result)
	{

		// The reply can arrive after the screen has begun closing. In that case the view is not
		// touched, and progress is left as it is.
		if (mView.isFinishing())
		{
			Logger.d(TAG, "ConfirmationBillView is finishing!");
			return;
		}
		mView.hideProgress();
		mView.refreshConfirmationBillSuccess(result);
	}

	@Override
	public void onGetConfirmationBillFailure(String error)
	{
		if (mView.isFinishing())
		{
			Logger.d(TAG, "ConfirmationBillView is finishing!");
			return;
		}
		// Progress is hidden before the error is shown, so the view's failure handler runs with
		// the loading view already gone.
		mView.hideProgress();
		mView.refreshConfirmationBillFailure(error);
	}
}
