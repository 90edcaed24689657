/*
 * Connects a PaymentChannelsView to the interactor. Each request shows progress and then passes
 * the presenter itself as the listener. Each callback hides progress before handing the raw
 * response or error string to the view. The presenter builds its own interactor from the Context.
 */
package com.health.patient.paymentchannels.presenter;

import android.content.Context;

import com.health.patient.paymentchannels.view.PaymentChannelsView;

import java.util.ArrayList;

/**
 * Get payment voucher
 */

public class PaymentChannelsPresenterImpl implements PaymentChannelsPresenter,
        OnGetPaymentChannelsListener {
    private final PaymentChannelsView mView;
    private final PaymentChannelsInteractor mInteractor;

    public PaymentChannelsPresenterImpl(PaymentChannelsView view, Context context) {
        this.mView = view;
        this.mInteractor = new PaymentChannelsInteractorImpl(context);
    }

    @Override
    public void getPaymentVoucher(String toUserId, String consult_type, String describe,
                                  String telephone, String channelId, String orderId) {
        // showProgress runs before the request starts, so the hideProgress in either callback
        // always comes after it.
        mView.showProgress();
        mInteractor.getPaymentVoucher(toUserId, consult_type, describe, telephone, channelId,
                orderId, this);
    }

    @Override
    public void getPaymentVoucher(String toUserId, String consult_type, String describe,
                                  String telephone, String channelId, String orderId,
                                  ArrayList<String> listPictures) {
        mView.showProgress();
        mInteractor.getPaymentVoucher(toUserId, consult_type, describe, telephone, channelId,
                orderId, listPictures, this);
    }

    @Override
    public void onGetPaymentVoucherSuccess(String response) {
        // Progress is hidden before the view gets the result, on success and failure alike.
        mView.hideProgress();
        mView.refreshPaymentChannelsSuccess(response);
    }

    @Override
    public void onGetPaymentVoucherFailure(String error) {
        mView.hideProgress();
        mView.refreshPaymentChannelsFailure(error);
    }
}
