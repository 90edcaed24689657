/*
 * Runs the video-chat check for a view: it validates the id, optionally shows progress, subscribes
 * to the interactor's Single on the main thread, and routes success or error back to the view.
 * Every subscription is kept in a shared CompositeDisposable that onDestroy clears, and results
 * arriving after the view is finishing are only logged.
 */
package com.evtario.appbase.netease.video;

import android.content.Context;
import android.text.TextUtils;

import com.evtario.appbase.R;
import com.evtario.appbase.bean.CheckVideoChatModel;
import com.seldafen.util.Logger;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

public class CheckVideoChatPresenterImpl implements CheckVideoChatContract.Presenter {
    private final String TAG = getClass().getSimpleName();
    private final CheckVideoChatContract.View checkVideoChatView;
    /**
     * Holds each in-flight request so onDestroy can cancel them together.
     */
    private final CompositeDisposable compositeDisposable;
    private final CheckVideoChatContract.Interactor checkVideoChatInteractor;
    private final Context context;

    @Inject
    public CheckVideoChatPresenterImpl(CheckVideoChatContract.View checkVideoChatView, Context context) {
        this.checkVideoChatView = checkVideoChatView;
        this.context = context;
        this.compositeDisposable = new CompositeDisposable();
        // The interactor is built here from the given context instead of being injected.
        this.checkVideoChatInteractor = new CheckVideoChatInteractorImpl(context);
    }

    @Override
    public void checkVideoChat(boolean requestNeedsShowProgress, String xbId, String initiatorXbId) {
        // An empty or null xbId returns before progress is shown, so the view gets no callback at
        // all.
        if (TextUtils.isEmpty(xbId)) {
            Logger.d(TAG, "xbId is empty!");
            return;
        }

        if (requestNeedsShowProgress) {
            checkVideoChatView.showProgress();
        }

        // observeOn moves onSuccess and onError to the main thread so they may touch the view.
        checkVideoChatInteractor.checkVideoChat(xbId, initiatorXbId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<CheckVideoChatModel>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable disposable) {
                        // Registering the disposable lets onDestroy cancel the request before it
                        // completes.
                        compositeDisposable.add(disposable);
                    }

                    @Override
                    public void onSuccess(@NonNull CheckVideoChatModel model) {
                        onNetworkRequestSuccess(model);
                    }

                    @Override
                    public void onError(@NonNull Throwable throwable) {
                        onNetworkRequestError(throwable.getMessage());
                    }
                });
    }

    public void onNetworkRequestSuccess(CheckVideoChatModel model) {
        // When the view is finishing, neither the result nor hideProgress is delivered.
        if (checkVideoChatView.isFinishing()) {
            Logger.d(TAG, "View is finishing!");
        } else {
            refreshUI(model);
            // hideProgress runs even when requestNeedsShowProgress was false.
            checkVideoChatView.hideProgress();
        }
    }

    public void onNetworkRequestError(String message) {
        if (checkVideoChatView.isFinishing()) {
            Logger.d(TAG, "View is finishing!");
        } else {
            checkVideoChatView.showErrorResponsePrompt(message);
            checkVideoChatView.hideProgress();
        }
    }

    private void refreshUI(CheckVideoChatModel model) {
        if (model == null) {
            // A null model is reported as invalid data through the same prompt used for failures.
            checkVideoChatView.showErrorResponsePrompt(context.getString(R.string.invalid_data));
        } else {
            checkVideoChatView.onCheckVideoChatSuccess(model);
        }
    }

    @Override
    public void onDestroy() {
        // clear disposes pending subscriptions but, unlike dispose, leaves the composite usable
        // for later calls.
        compositeDisposable.clear();
    }
}
