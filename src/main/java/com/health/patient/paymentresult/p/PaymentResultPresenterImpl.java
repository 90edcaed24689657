/*
 * Runs the payment-result screen. It shows progress, asks its interactor for the result and acts
 * as that interactor's callback listener. On success it takes the JSON "data" object, turns it
 * into a PaymentSuccess and hands it to the view. On failure it passes the message through. In
 * both paths the progress indicator is hidden first.
 */
package com.health.patient.paymentresult.p;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.health.patient.paymentresult.PaymentResultContract;
import com.health.patient.paymentresult.m.PaymentSuccess;
import com.seldavio.utils.JSonUtils;
import com.seldafen.util.Logger;

import javax.inject.Inject;

public class PaymentResultPresenterImpl implements PaymentResultContract.PaymentResultPresenter,
		PaymentResultContract.HttpRequestListener {

	private static final String TAG = PaymentResultPresenterImpl.class.getSimpleName();
	private final PaymentResultContract.PaymentResultView mView;
	private final PaymentResultContract.PaymentResultInteractor mInteractor;

	@Inject
	public PaymentResultPresenterImpl(final Context context,
					  final PaymentResultContract.PaymentResultView view) {
		mView = view;
		// The interactor is built here rather than injected, and each request passes this
		// presenter as its listener.
		mInteractor = new PaymentResultInteractorImpl(context);
	}

	@Override
	public void getPaymentResult(String appointment_id, String deal_src, String trade_channel,
				     String ept_id, final String status) {
		mView.showProgress();
		mInteractor.getPaymentResult(appointment_id, deal_src, trade_channel, ept_id, status, this);
	}

	@Override
	public void getPaymentResultV2(String appointment_id, String deal_src, String trade_channel,
				     String ept_id, final String status) {
		mView.showProgress();
		mInteractor.getPaymentResultV2(appointment_id, deal_src, trade_channel, ept_id, status, this);
	}

	/**
	 * Stops the interactor's current request; this method is not part of the contract interface.
	 */
	public void cancel() {
		mInteractor.cancel();
	}

	@Override
	public void onRequestPaymentResultSuccess(final String result) {
		try {
			// Progress is hidden before parsing starts, so the spinner goes away whatever the
			// parse result is.
			mView.hideProgress();
			final JSONObject jsonObject = JSONObject.parseObject(result);
			// If "data" is absent, getJSONObject returns null and the next line throws
			// NullPointerException; the catch below logs it and the view gets no result callback.
			final JSONObject jsonData = jsonObject.getJSONObject("data");
			// The "data" object is serialized back to a string and then parsed into
			// PaymentSuccess; a null result is handled just below.
			final PaymentSuccess success = JSonUtils.parseObjectWithoutException(jsonData.toJSONString(), PaymentSuccess.class);
			if(success == null) {
				// Only a log entry is written here; the view is not told, and its progress is
				// already hidden.
				Logger.d(TAG, "success is null result = " + result);
				return;
			}
			mView.getPaymentResultSuccess(success);
		} catch (NullPointerException e) {
			Logger.e(TAG, "exception:" + e.getMessage());
		}
	}

	@Override
	public void onRequestPaymentResultFailure(final String msg) {
		// Progress is hidden before the failure is reported, the same order the success path uses.
		mView.hideProgress();
		mView.getPaymentResultFailure(msg);
	}
}
