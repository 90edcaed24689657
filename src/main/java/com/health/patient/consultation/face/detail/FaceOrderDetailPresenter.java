/*
 * Loads a face-consultation order and drives the detail view. getOrderDetail rejects an empty id
 * and otherwise hands it to sendNetworkRequest from AbstractSingleObserverPresenter, which calls
 * startRequest back. startRequest subscribes this presenter to the data source's Single, doing the
 * work on the IO scheduler and delivering results on the Android main thread.
 * onNetworkRequestSuccess then either shows the error view or clears the view and passes it the
 * model.
 */
package com.health.patient.consultation.face.detail;

import android.text.TextUtils;

import com.health.patient.consultation.telephone.detail.TCOrderDetailContract;
import com.health.patient.consultation.telephone.detail.TCOrderDetailModel;
import com.seldavio.http.BinHaiMembershipApi;
import com.evtario.appbase.common.AbstractSingleObserverPresenter;
import com.seldafen.util.Logger;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class FaceOrderDetailPresenter extends AbstractSingleObserverPresenter<TCOrderDetailContract.View, TCOrderDetailModel> implements TCOrderDetailContract.Presenter {
    private final FaceOrderDetailDataSource dataSource;

    @Inject
    public FaceOrderDetailPresenter(BinHaiMembershipApi binHaiMembershipApi) {
        // The data source is built directly from the injected API instead of being injected
        // itself, so it shares that API instance.
        this.dataSource = new FaceOrderDetailDataSource(binHaiMembershipApi);
    }

    @Override
    public void getOrderDetail(boolean showProgress, String orderId) {
        // An empty or null id is logged and dropped, and no request or view update happens.
        if (TextUtils.isEmpty(orderId)) {
            Logger.e(TAG, "orderId is empty!");
            return;
        }

        sendNetworkRequest(showProgress, orderId);
    }

    @Override
    protected void startRequest(String... params) {
        // params[0] is the order id that getOrderDetail passed to sendNetworkRequest. Subscribing
        // with this routes the result to the base class's observer callbacks on the main thread.
        dataSource.getOrderDetail(params[0])
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this);
    }

    @Override
    protected void onNetworkRequestSuccess(TCOrderDetailModel data) {
        // A null model counts as a failed response and shows the error view. Otherwise the view is
        // cleared before rendering, so the sections are rebuilt rather than appended to old ones.
        if (data == null) {
            view.showErrorResponseView();
            Logger.e(TAG, "Invalid data,model is null!");
        } else {
            view.clear();
            view.onGetOrderDetailFinish(data);
        }
    }
}
