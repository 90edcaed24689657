package com.health.patient.mybill;

import com.evtario.patientbase.bean.BillListModel;

/**
 * The bills of one visit card, grouped by month (getBillList).
 */
public interface MyBillContract {

    interface View {
        void showProgress();

        void hideProgress();

        /**
         * model is never null here, because the presenter drops replies it cannot parse.
         */
        void showBillList(BillListModel model);

        void showBillListFailure(int code, String error);
    }

    interface Presenter {
        /**
         * Empty ids ask for the bills of the user's current card.
         */
        void getBillList(String cardId, String healthCardId);
    }
}
