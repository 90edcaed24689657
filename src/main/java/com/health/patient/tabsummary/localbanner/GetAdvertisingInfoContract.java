/*
 * Connects the advertising request: the Presenter triggers a fetch, a DataSource supplies the
 * result as an RxJava Single, and the View receives the AdvertisingInfoModel through
 * onGetAdvertisingInfoFinish.
 */
package com.health.patient.tabsummary.localbanner;

import com.evtario.appbase.common.SimpleNetworkRequestView;
import com.evtario.appbase.view.base.BasePresenter;

import io.reactivex.Single;

public interface GetAdvertisingInfoContract {
    interface View extends SimpleNetworkRequestView {
        void onGetAdvertisingInfoFinish(AdvertisingInfoModel data);
    }

    interface Presenter extends BasePresenter<View> {
        void getAdvertisingInfo(boolean showProgress);
    }

    interface DataSource<T> {
        Single<T> getAdvertisingInfo();
    }
}
