/*
 * Looks up a user account by nim id and hands it to the view: it rejects an empty id, subscribes
 * to the interactor's Single on the main thread and routes a model or error message to the view.
 * Subscriptions share a CompositeDisposable that onDestroy clears; unlike the video-chat check, no
 * progress is shown and the view is not asked whether it is finishing.
 */
package com.evtario.appbase.netease.video;

import android.content.Context;
import android.text.TextUtils;

import com.evtario.appbase.R;
import com.evtario.appbase.netease.NimAccount;
import com.seldafen.util.Logger;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

public class GetUserInfoByNimIdPresenterImpl implements GetUserInfoByNimIdContract.Presenter {
    private final String TAG = getClass().getSimpleName();
    private final GetUserInfoByNimIdContract.View view;
    private final CompositeDisposable compositeDisposable;
    private final GetUserInfoByNimIdContract.Interactor interactor;
    private final Context context;

    @Inject
    public GetUserInfoByNimIdPresenterImpl(GetUserInfoByNimIdContract.View view, Context context) {
        this.view = view;
        this.context = context;
        this.compositeDisposable = new CompositeDisposable();
        this.interactor = new GetUserInfoByNimIdInteractorImpl(context);
    }

    @Override
    public void getUserInfoByNimId(String nimId) {
        // A null or empty nimId returns silently, leaving the view without any callback.
        if (TextUtils.isEmpty(nimId)) {
            Logger.d(TAG, "xbId is empty!");
            return;
        }
        // The interactor already subscribes on io; observeOn brings the result back to the main
        // thread for the view.
        interactor.getUserInfoByNimId(nimId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<NimAccount>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable disposable) {
                        compositeDisposable.add(disposable);
                    }

                    @Override
                    public void onSuccess(@NonNull NimAccount model) {
                        onNetworkRequestSuccess(model);
                    }

                    @Override
                    public void onError(@NonNull Throwable throwable) {
                        // The view receives the throwable's message, which may be null.
                        onNetworkRequestError(throwable.getMessage());
                    }
                });
    }


    public void onNetworkRequestSuccess(NimAccount model) {
        refreshUI(model);
    }

    @Override
    public void onDestroy() {
        compositeDisposable.clear();
    }

    public void onNetworkRequestError(String message) {
        view.showErrorResponsePrompt(message);
    }

    private void refreshUI(NimAccount model) {
        // A null model becomes the invalid-data prompt instead of a success call.
        if (model == null) {
            view.showErrorResponsePrompt(context.getString(R.string.invalid_data));
        } else {
            view.onGetUserInfoSuccess(model);
        }
    }

}
