package com.evtario.appbase.share;

/**
 * Loads how the app is shared (title, text, link) from the server.
 */
public interface GetShareConfigContract {

    interface View {
        /**
         * False once the screen is closing; replies are then dropped.
         */
        boolean isActive();

        void showProgress();

        void hideProgress();

        void showErrorResponsePrompt(String errorMessage);

        void showShareWay(ShareConfigModel shareConfigModel);
    }

    interface Presenter {
        /**
         * In GetShareAppConfigPresenterImpl, the result arrives at View.showShareWay or
         * View.showErrorResponsePrompt.
         */
        void getShareConfig();
    }
}
