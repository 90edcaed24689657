/*
 * Sends payment-result queries through a single HTTP request helper and adds the current user's
 * token to each call. The HTTP library's callback is adapted into the contract listener. The two
 * query variants take the same arguments and differ only in which request method they call, and
 * cancel stops whatever request the helper is running.
 */
package com.health.patient.paymentresult.p;

import android.content.Context;

import com.health.im.AppSharedPreferencesHelper;
import com.health.patient.paymentresult.PaymentResultContract;
import com.seldavio.http.EvtarioHttpRequestUtil;
import com.seldafen.http.HttpRequestListener;

public class PaymentResultInteractorImpl implements PaymentResultContract.PaymentResultInteractor {

	/**
	 * There is one request helper per interactor, so cancel acts on the most recent request made
	 * through this instance.
	 */
	private final EvtarioHttpRequestUtil mRequest;

	public PaymentResultInteractorImpl(final Context context) {
		mRequest = new EvtarioHttpRequestUtil(context);
	}

	@Override
	public void getPaymentResult(String appointment_id, String deal_src, String trade_channel,
				String ept_id, final String status,
				final PaymentResultContract.HttpRequestListener listener) {
		// The token is read when the request is sent, so each request carries whatever token is
		// current at that moment.
		mRequest.getPaymentResultInfo(appointment_id, deal_src,
				trade_channel, ept_id, status, AppSharedPreferencesHelper.getCurrentUserToken(),
				new PaymentResultHttpRequestListener(listener));
	}

	@Override
	public void getPaymentResultV2(String appointment_id, String deal_src, String trade_channel,
				String ept_id, final String status,
				final PaymentResultContract.HttpRequestListener listener) {
		mRequest.getPaymentResultInfoV2(appointment_id, deal_src,
				trade_channel, ept_id, status, AppSharedPreferencesHelper.getCurrentUserToken(),
				new PaymentResultHttpRequestListener(listener));
	}

	@Override
	public void cancel() {
		mRequest.cancelCurRequest();
	}

	/**
	 * A static nested class holds a reference to the contract listener only, not to the enclosing
	 * interactor.
	 */
	private static final class PaymentResultHttpRequestListener extends HttpRequestListener {

		private final PaymentResultContract.HttpRequestListener listener;

		PaymentResultHttpRequestListener(final PaymentResultContract.HttpRequestListener listener) {
			this.listener = listener;
		}

		@Override
		public void onSuccess(final String result) {
			listener.onRequestPaymentResultSuccess(result);
		}

		@Override
		public boolean onFailure(final int code, final String msg) {
			// The numeric error code is dropped, and only the message reaches the contract
			// listener.
			listener.onRequestPaymentResultFailure(msg);
			return true;
		}
	}
}
