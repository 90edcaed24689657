/*
 * Fetches the advertising list and delivers it to the view. getAdvertisingInfo passes the progress
 * flag to the base class's sendNetworkRequest. startRequest subscribes this presenter to the data
 * source's Single, with the work on the IO scheduler and the result on the Android main thread.
 * onNetworkRequestSuccess then forwards a non-null model to the view.
 */
package com.health.patient.tabsummary.localbanner;

import android.content.Context;

import com.seldavio.http.BinHaiMembershipApi;
import com.evtario.appbase.common.AbsSimpleSingleObserverPresenter;
import com.seldafen.util.Logger;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;
import javax.inject.Named;

public class GetAdvertisingInfoPresenter extends AbsSimpleSingleObserverPresenter<GetAdvertisingInfoContract.View, AdvertisingInfoModel> implements GetAdvertisingInfoContract.Presenter {
    private final GetAdvertisingInfoDataSource dataSource;

    @Inject
    public GetAdvertisingInfoPresenter(BinHaiMembershipApi binHaiMembershipApi, @Named("activityContext") Context context) {
        super(context);
        // The data source is built here from the injected API rather than injected itself, so each
        // presenter owns its own instance.
        this.dataSource = new GetAdvertisingInfoDataSource(binHaiMembershipApi);
    }

    @Override
    public void getAdvertisingInfo(boolean showProgress) {
        sendNetworkRequest(showProgress);
    }

    @Override
    protected void startRequest(String... args) {
        // The request runs on Schedulers.io(), and its result is observed on the main thread,
        // where the view may be updated. The args are ignored.
        dataSource.getAdvertisingInfo().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(this);
    }


    @Override
    protected void onNetworkRequestSuccess(AdvertisingInfoModel data) {
        // A null model is only logged and the view gets no callback, so the view sees nothing for
        // that request.
        if (null == data) {
            Logger.e(TAG, "Invalid data,model is null!");
            return;
        }

        view.onGetAdvertisingInfoFinish(data);
    }
}
