/*
 * Drives one payment request for a view. It shows progress, then delegates to
 * PaymentInteractorImpl with itself as the listener. When the reply arrives it hides progress and
 * either hands the parsed Payment to the view or passes the status code and error straight
 * through.
 */
package com.health.patient.newpayment.p;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.health.patient.newpayment.PaymentContract;
import com.health.patient.newpayment.m.Payment;
import com.seldavio.utils.JSonUtils;
import com.seldafen.util.Logger;

public class PaymentPresenterImpl implements PaymentContract.PaymentPresenter,
        PaymentContract.HttpRequestListener {
    private static final String TAG = PaymentPresenterImpl.class.getSimpleName();

    private final PaymentContract.PaymentView mView;
    private final PaymentContract.PaymentInteractor mInteractor;

    public PaymentPresenterImpl(Context context, PaymentContract.PaymentView view) {
        this.mView = view;
        this.mInteractor = new PaymentInteractorImpl(context);
    }

    @Override
    public void getPayment(String orderId, String channelId, String channelType, String dealSrc, String cost, String confirmCode) {
        this.mView.showProgress();
        mInteractor.getPayment(orderId, channelId, channelType, dealSrc, cost, confirmCode, this);
    }

    @Override
    public void onRequestPaymentSuccess(String jsonValue) {
        // Progress is hidden first. If the reply has no data object, toJSONString is called on
        // null; the catch only logs this, so the view gets neither a success nor a failure
        // callback.
        try {
            this.mView.hideProgress();
            JSONObject data = JSONObject.parseObject(jsonValue).getJSONObject("data");
            Payment mPaymentSuccess = JSonUtils.parseObjectWithoutException(data.toJSONString(),
                    Payment.class);
            // A null parse result is also only logged, which again leaves the view with no result
            // callback.
            if (mPaymentSuccess == null) {
                Logger.d(TAG, "mPaymentSuccess is null result = " + jsonValue);
            } else {
                this.mView.getPaymentSuccess(mPaymentSuccess);
            }
        } catch (NullPointerException e) {
            Logger.e(TAG, "exception:" + e.getMessage());
        }
    }

    @Override
    public void onRequestPaymentFailure(int statusCode, String error) {
        this.mView.hideProgress();
        this.mView.getPaymentFailure(statusCode, error);
    }

}
