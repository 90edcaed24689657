/*
 * Sends the card confirm code request with the stored login token and forwards the outcome to the
 * listener: the reply text on success, the failure message on error.
 */
package com.evtario.patientbase.doctorschedulemsg;

import android.content.Context;

import com.health.im.AppSharedPreferencesHelper;
import com.seldavio.http.EvtarioHttpRequestUtil;
import com.seldafen.http.HttpRequestListener;

/**
 * Sends the registration card confirm code request; the hospital code goes as "operation".
 */
public class CardConfirmCodeSendInteractorImpl implements CardConfirmCodeSendInteractor {

    private final EvtarioHttpRequestUtil mRequest;

    public CardConfirmCodeSendInteractorImpl(Context context) {
        mRequest = new EvtarioHttpRequestUtil(context);
    }

    @Override
    public void registrationCardConfirmCodeSend(String hospitalCode, String cardId,
                                                final OnCardConfirmCodeSendFinishedListener listener) {
        // The token is read from preferences on each call, so a later login's token is used
        // without rebuilding this object.
        mRequest.doregistrationCardConfirmCodeSend(hospitalCode, cardId,
                AppSharedPreferencesHelper.getCurrentUserToken(), new HttpRequestListener() {
                    @Override
                    public void onSuccess(String result) {
                        listener.onSendConfirmMsgSuccess(result);
                    }

                    @Override
                    public boolean onFailure(int code, String msg) {
                        // Only msg reaches the listener; the numeric code is dropped.
                        listener.onSendConfirmMsgFailure(msg);
                        return true;
                    }
                });
    }
}
