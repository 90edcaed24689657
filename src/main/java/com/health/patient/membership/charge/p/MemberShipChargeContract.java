/*
 * Declares the two presenter and view pairs of the membership charge screen: one pair loads
 * description info and converts an entered amount, the other pays. Each presenter method starts a
 * request whose outcome is reported through the matching view's success or failure callbacks,
 * after hideProgress.
 */
package com.health.patient.membership.charge.p;

import com.health.patient.membership.charge.m.MemberShipChargeInfo;
import com.health.patient.membership.charge.m.MemberShipChargeOrder;

public interface MemberShipChargeContract {

    public interface ChargePresenter {
        void getDescribeInfo();

        void queryActualNumber(String num, String cardId);
    }

    public interface ChargeView {
        void hideProgress();

        void onGetDescribeInfoFailure(String errorMsg);

        void onGetDescribeInfoSuccess(MemberShipChargeInfo memberShipChargeInfo);

        void onQueryActualNumFailure(String errorMsg);

        void onQueryActualNumSuccess(String outputNum);

        void showProgress();
    }

    public interface PayPresenter {
        void pay(String cost, String cardId, int type);
    }

    public interface PayView {
        void hideProgress();

        void onPayFailure(String errorMsg);

        void onPaySuccess(MemberShipChargeOrder memberShipChargeOrder);

        void showProgress();
    }
}
