/*
 * Loads the blacklist through the interactor, with the work on an io thread and the results
 * delivered on the Android main thread. Each subscription's Disposable goes into a
 * CompositeDisposable, so onDestroy cancels any pending request. On success the model becomes an
 * enabled flag plus a comma-separated string. On error the view gets the message. Both paths do
 * nothing while the view is finishing. hideProgress is called whatever showProgress was, so the
 * view must tolerate hiding a progress display it never showed.
 */
package com.evtario.mvp.avchat;

import android.content.Context;

import com.evtario.appbase.bean.VideoChatHwEncoderBlackListModel;
import com.seldafen.util.Logger;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class GetVideoChatHwEncoderBlackListPresenter implements GetVideoChatHwEncoderBlackListContract.Presenter {
    private final GetVideoChatHwEncoderBlackListContract.View view;
    private final GetVideoChatHwEncoderBlackListContract.Interactor interactor;
    private final CompositeDisposable compositeDisposable;
    private final String TAG = getClass().getSimpleName();

    /**
     * Used by the Dagger factory. The interactor is still built here from the context.
     */
    @Inject
    public GetVideoChatHwEncoderBlackListPresenter(final GetVideoChatHwEncoderBlackListContract.View view,
                                                   final Context context) {
        this.view = view;
        this.compositeDisposable = new CompositeDisposable();
        interactor = new GetVideoChatHwEncoderBlackInteractor(context);
    }

    @Override
    public void getVideoChatHwEncoderBlackList(boolean showProgress) {
        if (showProgress)
            view.showProgress();

        // subscribeOn(io) starts the request off the main thread, and observeOn(mainThread)
        // delivers onSuccess and onError where views may be touched.
        interactor.getVideoChatHwEncoderBlackList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<VideoChatHwEncoderBlackListModel>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable disposable) {
                        // Tracking the disposable is what lets onDestroy cancel this request.
                        compositeDisposable.add(disposable);
                    }

                    @Override
                    public void onSuccess(@NonNull VideoChatHwEncoderBlackListModel model) {
                        onNetworkRequestSuccess(model);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // Only the throwable's message is forwarded, and it may be null.
                        onNetworkRequestError(e.getMessage());
                    }
                });
    }

    public void onNetworkRequestSuccess(VideoChatHwEncoderBlackListModel model) {
        // While finishing, nothing reaches the view, not even hideProgress.
        if (view.isFinishing()) {
            Logger.d(TAG, "View is finishing!");
            return;
        }

        // The success path also calls hideProgress.
        parseResult(model);
        view.hideProgress();
    }

    public void onNetworkRequestError(String error) {
        if (view.isFinishing()) {
            Logger.d(TAG, "View is finishing!");
            return;
        }

        view.onGetVideoChatHwEncoderBlackListFailed(error);
        view.hideProgress();
    }

    @Override
    public void onDestroy() {
        // clear disposes pending subscriptions but leaves the composite usable, so later calls
        // still get tracked.
        compositeDisposable.clear();
    }

    private void parseResult(VideoChatHwEncoderBlackListModel model) {
        if (model == null) {
            Logger.e(TAG, "VideoChatHwEncoderBlackListModel is null");
            view.onGetVideoChatHwEncoderBlackListFailed("VideoChatHwEncoderBlackListModel is null");
            return;
        }

        String blackList = "";
        // A null or empty list leaves blackList as "".
        if (model.getList() != null && !model.getList().isEmpty()) {
            String tempStr = model.getList().toString();
            // Relies on toString wrapping items in brackets, as standard Java lists do: "[a, b]"
            // becomes "a, b".
            blackList = tempStr.substring(1, tempStr.length() - 1);
        }
        // The enabled flag comes from the model's static helper applied to getActive.
        view.onGetVideoChatHwEncoderBlackListSuccess(VideoChatHwEncoderBlackListModel.isHwEncoderEnabled(model.getActive()), blackList);
    }
}
