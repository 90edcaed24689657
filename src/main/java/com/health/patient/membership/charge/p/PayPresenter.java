/*
 * Starts a membership payment request for a PayView and reports the result back to it. pay shows
 * progress, then sends the token, pay type, cost and card id through MembershipApi. The Listener
 * hides progress before passing either the parsed order or the error message to the view.
 */
package com.health.patient.membership.charge.p;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.health.im.AppSharedPreferencesHelper;
import com.health.patient.membership.charge.m.MemberShipChargeOrder;
import com.health.patient.membership.charge.p.MemberShipChargeContract.PayView;
import com.seldavio.http.MembershipApi;
import com.seldavio.utils.JSonUtils;
import com.seldafen.http.HttpRequestListener;

public class PayPresenter implements MemberShipChargeContract.PayPresenter {
    /**
     * Values for the type argument of pay; the charge screen passes 1, the charge type.
     */
    public static final int PAY_TYPE_CHARGE = 1;
    public static final int PAY_TYPE_OPEN = 2;
    private Context mContext;
    private PayView mPayView;
    private final MembershipApi mRequest;

    private static class Listener extends HttpRequestListener {
        private PayView mPayView;

        public Listener(PayView payView) {
            this.mPayView = payView;
        }

        public void onSuccess(String result) {
            this.mPayView.hideProgress();
            // The order is taken from the reply's "data" object, re-serialized and mapped onto
            // MemberShipChargeOrder.
            MemberShipChargeOrder order = JSonUtils.parseObjectWithoutException(JSONObject.parseObject(result).getJSONObject("data").toJSONString(), MemberShipChargeOrder.class);
            this.mPayView.onPaySuccess(order);
        }

        public boolean onFailure(int failType, String errorMsg) {
            this.mPayView.hideProgress();
            this.mPayView.onPayFailure(errorMsg);
            return true;
        }
    }

    public PayPresenter(PayView payView, Context context) {
        this.mPayView = payView;
        this.mContext = context;
        this.mRequest = new MembershipApi(this.mContext);
    }

    public void pay(String cost, String cardId, int type) {
        this.mPayView.showProgress();
        this.mRequest.chargePay(AppSharedPreferencesHelper.getCurrentUserToken(), type, cost, cardId, new Listener(this.mPayView));
    }
}
