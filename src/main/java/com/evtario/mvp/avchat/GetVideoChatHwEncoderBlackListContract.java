/*
 * Ties together the view, the interactor and the presenter for loading the video-chat
 * hardware-encoder blacklist.
 */
package com.evtario.mvp.avchat;

import com.evtario.appbase.bean.VideoChatHwEncoderBlackListModel;

import io.reactivex.Single;

public interface GetVideoChatHwEncoderBlackListContract {
    interface View {
        void showProgress();

        void hideProgress();

        /**
         * Lets the presenter drop results that arrive after the view has ended.
         */
        boolean isFinishing();

        void onGetVideoChatHwEncoderBlackListFailed(String error);

        /**
         * Receives the enabled flag and the blacklist as one comma-separated string.
         */
        void onGetVideoChatHwEncoderBlackListSuccess(boolean hwEncodeEnabled, String blackList);
    }

    interface Interactor {
        Single<VideoChatHwEncoderBlackListModel> getVideoChatHwEncoderBlackList();
    }

    interface Presenter {
        void onDestroy();

        void getVideoChatHwEncoderBlackList(boolean showProgress);
    }

}
