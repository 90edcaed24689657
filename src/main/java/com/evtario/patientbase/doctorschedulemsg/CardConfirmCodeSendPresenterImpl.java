/*
 * Sends a card confirmation code through CardConfirmCodeSendInteractorImpl. On success it parses
 * the JSON reply with fastjson and passes only data.textDesc to the view; a failure forwards the
 * message unchanged.
 */
package com.evtario.patientbase.doctorschedulemsg;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;

public class CardConfirmCodeSendPresenterImpl implements CardConfirmCodeSendPresenter, OnCardConfirmCodeSendFinishedListener {

    private final CardConfirmCodeSendView doctorScheduleView;
    private final CardConfirmCodeSendInteractor doctorScheduleInteractor;

    public CardConfirmCodeSendPresenterImpl(CardConfirmCodeSendView doctorView, Context context) {
        doctorScheduleView = doctorView;
        doctorScheduleInteractor = new CardConfirmCodeSendInteractorImpl(context);
    }

    @Override
    public void onSendConfirmMsgSuccess(String msg) {
        // The success body must be JSON with a data object holding textDesc. If textDesc is
        // absent, getString yields null, and null reaches the view.
        JSONObject obj = JSONObject.parseObject(msg);
        JSONObject data = obj.getJSONObject("data");
        String s = data.getString("textDesc");
        doctorScheduleView.confirmCodeSendFinish(s);
    }

    @Override
    public void onSendConfirmMsgFailure(String msg) {
        doctorScheduleView.setHttpException(msg);
    }

    @Override
    public void registrationCardConfirmCodeSend(String hospitalCode, String cardId) {
        doctorScheduleInteractor.registrationCardConfirmCodeSend(hospitalCode, cardId, this);
    }

}
