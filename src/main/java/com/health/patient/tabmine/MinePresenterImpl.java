/*
 * Fetches the patient record from MineInteractorImpl on an IO thread and delivers it on the main
 * thread to the attached view. Each subscription goes into a CompositeDisposable, which
 * detachViewFromPresenter clears. attachViewToPresenter must run before getPatient, because both
 * the request and its callbacks call the view.
 */
package com.health.patient.tabmine;

import android.content.Context;

import com.evtario.patientbase.bean.PatientInfoModel;
import com.seldafen.util.Logger;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class MinePresenterImpl implements MineContract.Presenter {
    private final String TAG = getClass().getSimpleName();
    private MineContract.View mineView;
    private final MineContract.DataSource dataSource;
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();

    public MinePresenterImpl(Context context) {
        dataSource = new MineInteractorImpl(context);
    }

    @Override
    public void attachViewToPresenter(@NonNull MineContract.View view) {
        this.mineView = view;
    }

    @Override
    public void detachViewFromPresenter() {
        // clear disposes pending requests but keeps the container usable, so a later getPatient
        // can still subscribe.
        compositeDisposable.clear();
    }

    @Override
    public void getPatient(boolean showProgress) {
        if (showProgress) {
            mineView.showProgress();
        }
        // Work runs on the io scheduler, and success or error arrives on Android's main thread,
        // where view calls are allowed.
        dataSource.getPatient()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<PatientInfoModel>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onSuccess(@NonNull PatientInfoModel model) {
                        onNetworkRequestSuccess(model);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        onNetworkRequestError(e.getMessage());
                    }
                });
    }

    public void onNetworkRequestSuccess(PatientInfoModel patientInfoModel) {
        // A finishing screen only logs. Otherwise the pull indicator stops before the result is
        // applied, and progress is hidden last.
        if (mineView.isFinishing()) {
            Logger.d(TAG, "View is finishing!");
        } else {
            mineView.onRefreshComplete();
            parseResult(patientInfoModel);
            mineView.hideProgress();
        }
    }

    public void onNetworkRequestError(String msg) {
        if (mineView.isFinishing()) {
            Logger.d(TAG, "View is finishing!");
        } else {
            mineView.onRefreshComplete();
            mineView.setHttpException(msg);
            mineView.hideProgress();
        }
    }

    private void parseResult(final PatientInfoModel membershipInfoModel) {
        // A null model is logged and skipped, so refreshMyInfo never receives null.
        if (membershipInfoModel == null) {
            Logger.e(TAG, "MembershipInfoModel is null");
            return;
        }
        mineView.refreshMyInfo(membershipInfoModel);
    }
}
