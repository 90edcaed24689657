package com.health.patient.summary;

/**
 * Contract of the home screen's function grid and news, loaded from patientFirstPage.
 */
public interface SummaryContact {
    interface SummaryView {
        void showProgress();

        void hideProgress();

        boolean isFinishing();

        boolean isNetworkAvailable();

        /**
         * true shows the disconnected prompt and false hides it. It is called at the start of
         * every load attempt.
         */
        void showNetWorkDisconnected(boolean statue);

        void showErrorResponsePrompt(String message);

        void refreshFirstPage(FirstPageModel model);
    }

    interface Presenter {
        /**
         * false suits pull-down refresh, where the list's own indicator already shows.
         */
        void getFirstPage(boolean showProgress);
    }
}
