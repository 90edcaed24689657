/*
 * Loads a patient's membership info for the attached view and delivers it back on the Android main
 * thread. attachViewToPresenter must run before getMembershipInfo, because the progress call and
 * the result handlers use the view directly. Each request runs its network call on the io
 * scheduler, and its disposable is kept in compositeDisposable. detachViewFromPresenter disposes
 * all pending requests so their results never reach the view. Results that arrive while the view
 * is finishing are logged and dropped.
 */
package com.health.patient.membership;

import com.seldavio.http.MembershipApi;
import com.seldafen.util.Logger;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

/**
 * Description Business logic layer of membershipInfo
 */
public class MembershipInfoPresenter implements MembershipInfoContract.Presenter {
    private final String TAG = getClass().getSimpleName();

    private MembershipInfoContract.View view;

    /**
     * Created directly from the injected API rather than being injected itself.
     */
    private final MemberShipInfoDataSource dataSource;

    private final CompositeDisposable compositeDisposable = new CompositeDisposable();

    @Inject
    public MembershipInfoPresenter(MembershipApi membershipApi) {
        this.dataSource = new MemberShipInfoDataSource(membershipApi);
    }

    @Override
    public void attachViewToPresenter(@NonNull MembershipInfoContract.View view) {
        this.view = view;
    }

    @Override
    public void detachViewFromPresenter() {
        // clear() disposes pending requests but leaves the container usable, so new requests still
        // work after detaching; the view reference itself is kept.
        compositeDisposable.clear();
    }

    @Override
    public void getMembershipInfo(boolean isShowProgress, String cardId) {
        if (isShowProgress) {
            view.showProgress();
        }
        // subscribeOn moves the subscribe body, and with it the API call, onto the io scheduler.
        // observeOn brings the success and error callbacks back to the main thread, where the view
        // can be touched.
        dataSource.getMembershipInfo(cardId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<MembershipInfoModel>() {

                    @Override
                    public void onSubscribe(@NonNull Disposable disposable) {
                        compositeDisposable.add(disposable);
                    }

                    @Override
                    public void onSuccess(@NonNull MembershipInfoModel membershipInfoModel) {
                        onNetworkRequestSuccess(membershipInfoModel);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // Only the message is passed on, and it can be null for exceptions built
                        // without one.
                        onNetworkRequestError(e.getMessage());
                    }
                });
    }

    public void onNetworkRequestSuccess(MembershipInfoModel model) {
        // Skips updates to a closing screen; in that case the progress and refresh state are left
        // as they are.
        if (view.isFinishing()) {
            Logger.d(TAG, "View is finishing!");
        } else {
            view.onRefreshComplete();
            parseResult(model);
            // Progress is hidden even when this request never showed it, for example on a call
            // made with isShowProgress false.
            view.hideProgress();
        }
    }

    public void onNetworkRequestError(String msg) {
        if (view.isFinishing()) {
            Logger.d(TAG, "View is finishing!");
        } else {
            view.onRefreshComplete();
            view.setHttpException(msg);
            view.hideProgress();
        }
    }

    /**
     * Parse the results returned
     */
    private void parseResult(final MembershipInfoModel model) {
        view.refreshMembershipInfo(model);
    }
}
