/*
 * Connects the deposit view with the interactor. A request shows progress, and the result callback
 * hides it. On success, the presenter parses the "data" object into a PayDeposit and chooses
 * between the success and empty views. On failure, it hides progress and passes the message to the
 * view.
 */
package com.health.patient.paydeposit;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.seldavio.utils.JSonUtils;
import com.seldafen.util.Logger;

public class PayDepositPresenterImpl implements PayDepositContract.PayDepositPresenter, PayDepositContract.HttpRequestListener {
    private static final String TAG = PayDepositPresenterImpl.class.getSimpleName();

    private final PayDepositContract.PayDepositView mView;
    private final PayDepositContract.PayDepositInteractor mInteractor;

    public PayDepositPresenterImpl(Context context, PayDepositContract.PayDepositView view) {
        mView = view;
        mInteractor = new PayDepositInteractorImpl(context);
    }


    @Override
    public void getPayDeposit(String personId, String health_card_id, String inPatientNo, String serialNo, String cardNo, int type) {
        // Progress is shown before the request and hidden in both callbacks.
        mView.showProgress();
        mInteractor.getPayDeposit(personId, health_card_id, inPatientNo,serialNo, cardNo, type, this);
    }


    @Override
    public void onPayDepositSuccess(String result) {
        // Only a NullPointerException is caught, such as a missing "data" object. The progress
        // view is already hidden, and the view then shows the empty page.
        try {
            mView.hideProgress();
            // A response without a "data" object leaves data null, so toJSONString throws, and the
            // catch shows the empty page.
            JSONObject data = JSONObject.parseObject(result).getJSONObject("data");
            PayDeposit info = JSonUtils.parseObjectWithoutException(data.toJSONString(), PayDeposit.class);
            // A "data" object that cannot be parsed into a PayDeposit is treated the same as empty
            // data.
            if (info == null) {
                mView.showEmptyUI();
                Logger.d(TAG, "model is null result = " + result);
            } else {
                mView.getPayDepositSuccess(info);
            }

        } catch (NullPointerException ex) {
            Logger.e(TAG, "exception:" + ex.getMessage());
            mView.showEmptyUI();
        }
    }

    @Override
    public void onPayDepositFailure(String error) {
        // The failure text reaches the view unchanged, and the view shows it both as a toast and
        // on the error page.
        mView.hideProgress();
        mView.getPayDepositFailure(error);
    }
}
