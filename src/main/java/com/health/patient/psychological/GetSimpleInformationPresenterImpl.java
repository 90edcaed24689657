/*
 * Drives one fetch of a SimpleInformationModel for a view. It checks connectivity, optionally
 * shows progress, runs the interactor's Single on the IO scheduler and delivers the outcome on the
 * main thread. Each subscription's Disposable goes into one shared CompositeDisposable, so
 * unsubscribe can cancel pending requests. Results are dropped with only a log line when the view
 * reports it is finishing. Otherwise a success fills the view, and a failure shows the error view
 * and a prompt.
 */
package com.health.patient.psychological;

import android.content.Context;

import com.seldafen.util.Logger;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class GetSimpleInformationPresenterImpl implements GetSimpleInformationContract.Presenter {
    private final String TAG = getClass().getSimpleName();
    private final GetSimpleInformationContract.View getSimpleInformationView;
    private final CompositeDisposable compositeDisposable;
    private final GetSimpleInformationContract.Interactor getSimpleInformationInteractor;

    @Inject
    public GetSimpleInformationPresenterImpl(GetSimpleInformationContract.View getSimpleInformationView, Context context) {
        this.getSimpleInformationView = getSimpleInformationView;
        this.compositeDisposable = new CompositeDisposable();
        this.getSimpleInformationInteractor = new GetSimpleInformationInteractorImpl(context);
    }

    @Override
    public void getSimpleInformation(boolean showLoadingView, String operation) {
        // Without network no request is made and progress is never shown, so there is nothing to
        // hide later.
        if (getSimpleInformationView.isNetworkAvailable()) {
            if (showLoadingView) {
                getSimpleInformationView.showProgress();
            }
            getSimpleInformationInteractor.getSimpleInformation(operation)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new SingleObserver<SimpleInformationModel>() {
                        @Override
                        public void onSubscribe(@NonNull Disposable d) {
                            // Adding the Disposable here makes a request still in flight
                            // cancellable through unsubscribe.
                            compositeDisposable.add(d);
                        }

                        @Override
                        public void onSuccess(@NonNull SimpleInformationModel simpleInformationModel) {
                            onNetworkRequestSuccess(simpleInformationModel);
                        }

                        @Override
                        public void onError(@NonNull Throwable e) {
                            onNetworkRequestError(e.getMessage());
                        }
                    });
        } else {
            getSimpleInformationView.showNoInternetView();
        }
    }

    public void onNetworkRequestSuccess(SimpleInformationModel simpleInformationModel) {
        // While finishing, hideProgress is skipped as well, since the view is going away.
        if (getSimpleInformationView.isFinishing()) {
            Logger.d(TAG, "getSimpleInformationView is finishing!");
        } else {
            refreshUI(simpleInformationModel);
            // Progress is hidden after the content or error view is chosen. This happens even when
            // showLoadingView was false and showProgress never ran.
            getSimpleInformationView.hideProgress();
        }
    }

    public void onNetworkRequestError(String errorMsg) {
        if (getSimpleInformationView.isFinishing()) {
            Logger.d(TAG, "getSimpleInformationView is finishing!");
        } else {
            getSimpleInformationView.showErrorResponseView();
            getSimpleInformationView.showErrorResponsePrompt(errorMsg);
            getSimpleInformationView.hideProgress();
        }
    }

    private void refreshUI(SimpleInformationModel result) {
        // A null result ends in the error view with no prompt, unlike a failed request, which also
        // shows the message.
        if (result == null) {
            Logger.e(TAG, "Invalid data.result=" + result);
            getSimpleInformationView.showErrorResponseView();
            return;
        }

        getSimpleInformationView.onGetConsultationSuccess(result);
        getSimpleInformationView.showContentView();
    }

    @Override
    public void unsubscribe() {
        // clear disposes current subscriptions but, unlike dispose, leaves the container usable,
        // so getSimpleInformation can still be called afterwards.
        compositeDisposable.clear();
    }
}
