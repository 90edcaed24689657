/*
 * Declares the view, interactor and presenter roles for checking a video chat between two ids; the
 * presenter drives the view with the interactor's single result.
 */
package com.evtario.appbase.netease.video;

import com.evtario.appbase.bean.CheckVideoChatModel;

import io.reactivex.Single;

public interface CheckVideoChatContract {
    interface View {
        void showProgress();

        void hideProgress();

        void onCheckVideoChatSuccess(CheckVideoChatModel model);

        void showErrorResponsePrompt(String message);

        /**
         * The presenter checks this before delivering any result, so late responses never reach
         * the view.
         */
        boolean isFinishing();
    }

    interface Interactor {

        Single<CheckVideoChatModel> checkVideoChat(String xbId, String initiatorXbId);

    }

    interface Presenter {
        void checkVideoChat(boolean requestNeedsShowProgress,
                            String xbId, String initiatorXbId);

        void onDestroy();
    }
}
