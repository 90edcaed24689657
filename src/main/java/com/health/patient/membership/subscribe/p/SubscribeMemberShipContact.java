/*
 * Contract for membership subscription: Presenter starts a lookup by card id, and View gets
 * progress toggles, then a result (possibly null) or a failure message.
 */
package com.health.patient.membership.subscribe.p;

import com.health.patient.membership.subscribe.m.SubscribeMemberShipInfo;

public interface SubscribeMemberShipContact {
    interface View {
        void showProgress();

        void hideProgress();

        void onGetSubscribeInfoSuccess(SubscribeMemberShipInfo result);

        void onGetSubscribeInfoFailure(String msg);

    }
    interface Presenter {
        void getSubscribeInfo(String cardId);
    }
}
