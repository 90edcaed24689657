/*
 * Groups the roles of the order detail screen: the presenter starts a load by order id, the data
 * source maps an id to a Single, and the view receives the model or is cleared.
 */
package com.health.patient.consultation.telephone.detail;

import com.evtario.appbase.view.base.BasePresenter;
import com.evtario.appbase.view.base.NetworkRequestAbleView;

import io.reactivex.Single;

public interface TCOrderDetailContract {

    interface Presenter extends BasePresenter<View> {
        void getOrderDetail(boolean showProgress, String id);
    }

    interface View extends NetworkRequestAbleView {
        void onGetOrderDetailFinish(TCOrderDetailModel data);
        void clear();
    }

    interface DataSource<T> {
        Single<T> getOrderDetail(String id);
    }

}
