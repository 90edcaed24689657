package com.health.patient.signhistory;

import com.health.patient.signhistory.m.SignDate;

/**
 * The days of one month ("yyyy-MM") on which the patient signed in.
 */
public interface SignHistoryContract {

    interface SignHistoryView {
        void showProgress();

        void hideProgress();

        /**
         * signHistory is null when the data object is missing or cannot be parsed.
         */
        void getSignHistoryListSuccess(SignDate signHistory);

        void getSignHistoryFailure(String errorMessage);
    }

    interface SignHistoryPresenter {
        /**
         * time is sent to the request unchanged.
         */
        void getSignHistory(String time);
    }
}
