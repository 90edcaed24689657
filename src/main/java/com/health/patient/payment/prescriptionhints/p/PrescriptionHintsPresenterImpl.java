/*
 * Sends a refund request with the order id and the current user's token. It shows progress before
 * the call and hides it on either outcome. The reply's data object is parsed into
 * PrescriptionHints, and success or failure goes to the view.
 */
package com.health.patient.payment.prescriptionhints.p;

import android.content.Context;

import com.health.im.AppSharedPreferencesHelper;
import com.health.patient.payment.prescriptionhints.PrescriptionHintsContract;
import com.health.patient.payment.prescriptionhints.m.PrescriptionHints;
import com.seldafen.http.HttpRequestListener;
import com.seldafen.util.Logger;
import com.seldavio.http.EvtarioHttpRequestUtil;
import com.seldavio.utils.JSonUtils;

/**
 * Sends the refund of a prescription order and hands the server's answer to the view.
 */
public class PrescriptionHintsPresenterImpl implements PrescriptionHintsContract.PrescriptionHintsPresenter {
    private static final String TAG = PrescriptionHintsPresenterImpl.class.getSimpleName();

    private final PrescriptionHintsContract.PrescriptionHintsView mView;
    private final EvtarioHttpRequestUtil mRequest;

    public PrescriptionHintsPresenterImpl(Context context, PrescriptionHintsContract.PrescriptionHintsView view) {
        mView = view;
        mRequest = new EvtarioHttpRequestUtil(context);
    }

    @Override
    public void refundPrescription(String orderId) {
        mView.showProgress();
        // The token is read at call time, so the refund is sent for whoever is signed in at that
        // moment.
        mRequest.refundPrescription(orderId, AppSharedPreferencesHelper.getCurrentUserToken(), new HttpRequestListener() {
            @Override
            public void onSuccess(String result) {
                // Progress is hidden before parsing, so the loading view goes away even when the
                // reply turns out to be unusable.
                mView.hideProgress();
                // parseDataObject takes the data part of the reply, which is turned back into JSON
                // text and mapped onto PrescriptionHints.
                PrescriptionHints hints = JSonUtils.parseObjectWithoutException(
                        EvtarioHttpRequestUtil.parseDataObject(result).toJSONString(), PrescriptionHints.class);
                // A null parse result counts as a malformed reply. The raw reply is logged and the
                // view gets a fixed data-format message instead of the server's text.
                if (hints == null) {
                    Logger.d(TAG, "hints is null result = " + result);
                    mView.refundPrescriptionFailure("数据结构错误");
                } else {
                    mView.refundPrescriptionSuccess(hints);
                }
            }

            @Override
            public boolean onFailure(int code, String msg) {
                mView.hideProgress();
                // The server's own message is passed on to the view unchanged.
                mView.refundPrescriptionFailure(msg);
                return true;
            }
        });
    }
}
