/*
 * Fetches a patient's payment list through one of three request variants and passes the result to
 * a PaymentView. Each getPaymentList variant can show progress first, then sends the request with
 * the current user token. Its anonymous listener hands success to onPaymentSuccess and failure to
 * onPaymentFailure, so all three variants share the same view handling. Those two callbacks skip
 * the view when it is finishing, which keeps a late response from updating a closed screen.
 */
package com.health.patient.payment;

import android.content.Context;

import com.health.im.AppSharedPreferencesHelper;
import com.seldavio.http.EvtarioHttpRequestUtil;
import com.seldafen.http.HttpRequestListener;
import com.seldafen.util.Logger;

public class PaymentPresenterImpl implements PaymentPresenter, OnPaymentListener {

	/**
	 * Log tag taken from the runtime class, so a subclass would log under its own name.
	 */
	private final String TAG = this.getClass().getSimpleName();
	private final EvtarioHttpRequestUtil mEvtarioHttpRequestUtil;
	private final PaymentView mPaymentView;

	/**
	 * The context is used only to build the HTTP helper; the view is kept for every later
	 * callback.
	 */
	public PaymentPresenterImpl(Context mContext, PaymentView mPaymentView) {
		this.mPaymentView = mPaymentView;
		mEvtarioHttpRequestUtil = new EvtarioHttpRequestUtil(mContext);
	}

	@Override
	public void getPaymentList(int type, int patientId, int status,
	                           boolean showProgressView) {
		// When progress is not requested, hideProgress is still called on completion, so the view
		// must accept hiding a progress indicator it never showed.
		if (showProgressView) {
			mPaymentView.showProgress();
		}
		mEvtarioHttpRequestUtil.getPaymentList(type, patientId, status, AppSharedPreferencesHelper.getCurrentUserToken(), new HttpRequestListener() {
			@Override
			public void onSuccess(String data) {
				onPaymentSuccess(data);
			}

			@Override
			public boolean onFailure(int code, String data) {
				onPaymentFailure(code, data);
				return true;
			}
		});
	}

	@Override
	public void getPaymentListV2(int type, int patientId, int status, boolean showProgressView) {
		if (showProgressView) {
			mPaymentView.showProgress();
		}
		mEvtarioHttpRequestUtil.getPaymentListV2(type, patientId, status, AppSharedPreferencesHelper.getCurrentUserToken(), new HttpRequestListener() {
			@Override
			public void onSuccess(String data) {
				onPaymentSuccess(data);
			}

			@Override
			public boolean onFailure(int code, String data) {
				onPaymentFailure(code, data);
				return true;
			}
		});
	}


	// 查询付费的订单的新的接口。
	@Override
	public void getPaymentListV3(int type, int patientId, int status, boolean showProgressView) {
		if (showProgressView) {
			mPaymentView.showProgress();
		}
		mEvtarioHttpRequestUtil.getPaymentListV3(type, patientId, status, AppSharedPreferencesHelper.getCurrentUserToken(), new HttpRequestListener() {
			@Override
			public void onSuccess(String data) {
				onPaymentSuccess(data);
			}

			@Override
			public boolean onFailure(int code, String data) {
				onPaymentFailure(code, data);
				return true;
			}
		});
	}

	@Override
	public void onPaymentSuccess(String data) {
		if (mPaymentView.isFinishing()) {
			Logger.d(TAG, "View is finishing!");
		} else {
			mPaymentView.hideProgress();
			mPaymentView.updatePaymentSuccess(data);
		}
	}

	@Override
	public void onPaymentFailure(int code, String error) {
		if (mPaymentView.isFinishing()) {
			Logger.d(TAG, "View is finishing!");
		} else {
			mPaymentView.hideProgress();
			mPaymentView.updatePaymentFail(code, error);
		}
	}

}
