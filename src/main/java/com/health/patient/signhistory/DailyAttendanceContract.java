package com.health.patient.signhistory;

/**
 * Today's sign-in: whether the patient signed in today (signOnInfo) and signing in (signOn).
 */
public interface DailyAttendanceContract {

    interface DailyAttendanceView {
        void showProgress();

        void hideProgress();

        /**
         * Called again after each successful sign-on with the refreshed state.
         */
        void showSignOnInfo(boolean signedToday);

        /**
         * The server's text of a successful sign-in.
         */
        void signOnSuccess(String reply);

        /**
         * Receives failures of both requests, the state query as well as the sign-on.
         */
        void signOnFailure(int code, String errorMessage);
    }

    interface DailyAttendancePresenter {
        void getSignOnInfo();

        void signOn();
    }
}
