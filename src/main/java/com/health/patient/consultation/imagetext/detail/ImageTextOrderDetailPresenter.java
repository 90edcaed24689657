/*
 * Loads the detail of one image-text consultation order, reusing the telephone-consultation
 * contract and model. getOrderDetail rejects an empty id, then hands the id to sendNetworkRequest.
 * startRequest subscribes this presenter to the data source's Single, with the work on an IO
 * thread and the result on the main thread. On success, a null model shows the error view;
 * otherwise the view is cleared and then given the model.
 */
package com.health.patient.consultation.imagetext.detail;

import android.text.TextUtils;

import com.health.patient.consultation.telephone.detail.TCOrderDetailContract;
import com.health.patient.consultation.telephone.detail.TCOrderDetailModel;
import com.seldavio.http.BinHaiMembershipApi;
import com.evtario.appbase.common.AbstractSingleObserverPresenter;
import com.seldafen.util.Logger;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class ImageTextOrderDetailPresenter extends AbstractSingleObserverPresenter<TCOrderDetailContract.View, TCOrderDetailModel>
        implements TCOrderDetailContract.Presenter {

    /**
     * Built in the constructor from the injected API and kept for the presenter's lifetime.
     */
    private final ImageTextOrderDetailDataSource dataSource;

    @Inject
    public ImageTextOrderDetailPresenter(BinHaiMembershipApi binHaiMembershipApi) {
        dataSource = new ImageTextOrderDetailDataSource(binHaiMembershipApi);
    }

    @Override
    public void getOrderDetail(boolean isShowProgress, String orderId) {
        // A null or empty id stops here with only a log line, so the view gets no callback at all.
        if (TextUtils.isEmpty(orderId)) {
            Logger.e(TAG, "orderId is empty!");
            return;
        }
        sendNetworkRequest(isShowProgress, orderId);
    }

    @Override
    protected void startRequest(String... arrayParams) {
        // Only the first parameter is read, which is the order id that getOrderDetail passes on.
        dataSource.getOrderDetail(arrayParams[0])
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this);
    }

    @Override
    protected void onNetworkRequestSuccess(TCOrderDetailModel model) {
        if (model == null) {
            view.showErrorResponseView();
            Logger.e(TAG, "Invalid data,model is null!");
            return;
        }

        // The view is cleared before the new model is shown.
        view.clear();
        view.onGetOrderDetailFinish(model);
    }
}
