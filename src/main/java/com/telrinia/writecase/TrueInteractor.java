/*
 * Sends write-case requests through WriteCaseDataSource and turns each HTTP outcome into a view
 * callback. Each call shows loading and then starts a request with a new Listener made for that
 * request kind. The constructor overload used sets the Listener's type, which decides whether
 * success or failure goes to the get-info or the update-info view. Loading is hidden before either
 * outcome is reported.
 */
package com.telrinia.writecase;

import android.content.Context;

import com.seldafen.http.HttpRequestListener;

import java.util.Map;

// 执行真正获取/更新数据的工作
class TrueInteractor implements Presenter.Interactor {

    private Presenter.ProgressView progressView;
    private Presenter.GetInfoView getInfoView;
    private Presenter.UpdateInfoView updateInfoView;

    private WriteCaseDataSource mDataSource;

    TrueInteractor(Context context, Presenter.ProgressView progressView, Presenter.GetInfoView getInfoView, Presenter.UpdateInfoView updateInfoView) {
        // Each interactor owns one data source built from the given context.
        mDataSource = new WriteCaseDataSource(context);
        this.progressView = progressView;
        this.getInfoView = getInfoView;
        this.updateInfoView = updateInfoView;
    }

    @Override
    public void getWriteCaseInfo(String orderId) {
        progressView.showLoading();
        // Passing a GetInfoView selects the overload that sets TYPE_GET_INFO. The update call
        // below passes an UpdateInfoView and so gets TYPE_UPDATE_INFO.
        mDataSource.getWriteCaseInfo(orderId, new Listener(progressView, getInfoView));
    }

    @Override
    public void updateWriteCaseInfo(String id, String state, Map<String, String> map) {
        progressView.showLoading();
        mDataSource.updateWriteCaseInfo(id, state, map, new Listener(progressView, updateInfoView));
    }

    private static class Listener extends HttpRequestListener {
        private static final int TYPE_GET_INFO = 1;
        private static final int TYPE_UPDATE_INFO = 2;

        private Presenter.GetInfoView getInfoView;
        private Presenter.UpdateInfoView updateInfoView;
        private Presenter.ProgressView progressView;

        /**
         * The type is set once by the constructor. Only the view field matching it is assigned;
         * the other stays null and is never used by the switch.
         */
        private int type;

        Listener(Presenter.ProgressView progressView,
                 Presenter.GetInfoView view) {
            this.getInfoView = view;
            this.type = TYPE_GET_INFO;
            this.progressView = progressView;
        }

        Listener(Presenter.ProgressView progressView,
                 Presenter.UpdateInfoView view) {
            this.updateInfoView = view;
            this.progressView = progressView;
            this.type = TYPE_UPDATE_INFO;
        }

        @Override
        public void onSuccess(String result) {
            progressView.hideLoading();
            switch (type) {
                case TYPE_GET_INFO:
                    // The response goes through Presenter.convert, so a response without a data
                    // object arrives at the view as a null WriteCase.
                    getInfoView.onGetInfoSuccess(Presenter.convert(result));
                    break;
                case TYPE_UPDATE_INFO:
                    updateInfoView.onUpdateInfoSuccess();
                    break;
            }
        }

        @Override
        public boolean onFailure(int code, String message) {
            progressView.hideLoading();
            switch (type) {
                case TYPE_GET_INFO:
                    getInfoView.onGetInfoFailure(message);
                    break;
                case TYPE_UPDATE_INFO:
                    updateInfoView.onUpdateInfoFailure(message);
                    break;
            }
            // Returns true for every failure, after the view has been told.
            return true;
        }
    }
}
