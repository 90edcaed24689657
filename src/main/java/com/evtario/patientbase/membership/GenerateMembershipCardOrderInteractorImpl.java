/*
 * Sends the membership card order request with the current user's token. It wraps the given
 * NetworkRequestListener in an HTTP listener adapter. Arguments pass through in the same order as
 * this method's parameters.
 */
package com.evtario.patientbase.membership;

import android.content.Context;

import com.health.im.AppSharedPreferencesHelper;
import com.seldavio.http.EvtarioHttpRequestUtil;
import com.evtario.mvp.base.HttpRequestListenerImpl;
import com.evtario.mvp.base.NetworkRequestListener;

public class GenerateMembershipCardOrderInteractorImpl implements GenerateMembershipCardOrderContact.Interactor {
    private final EvtarioHttpRequestUtil mRequest;

    public GenerateMembershipCardOrderInteractorImpl(Context context){
        mRequest = new EvtarioHttpRequestUtil(context);
    }

    @Override
    public void generateMembershipCardOrder(String doctorGuid, String cost, String cardId, String cardNumber, String patientCardNo, String vipCardType, String orderId, NetworkRequestListener networkRequestListener) {
        // The token is read from stored preferences on each call rather than kept in a field.
        mRequest.generateMembershipCardOrder(doctorGuid, cost, cardId, cardNumber, patientCardNo, vipCardType, orderId, AppSharedPreferencesHelper.getCurrentUserToken(), new HttpRequestListenerImpl(networkRequestListener));
    }
}
