/*
 * Declares the two sides of the level detail screen: the presenter fetches a detail by card id,
 * and the view shows progress, then receives either the parsed detail or an error message.
 */
package com.health.patient.membership.leveldetail.p;

import com.health.patient.membership.leveldetail.m.MemberShipLevelDetail;

public interface MemberShipLevelDetailContract {


    interface View {
        public void showProgress();

        public void hideProgress();

        public void onGetLevelDetailFailure(String error);

        public void onGetLevelDetailSuccess(MemberShipLevelDetail info);
    }

    interface Presenter {
        public void getLevelDetail(String cardId);
    }
}
