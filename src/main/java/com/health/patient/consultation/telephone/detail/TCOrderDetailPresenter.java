/*
 * Presenter that loads the detail of one order and hands it to the view. getOrderDetail drops
 * empty ids with a log line and otherwise passes the id to the base class's sendNetworkRequest.
 * startRequest runs the data source call on the IO scheduler and delivers the result on the main
 * thread to onNetworkRequestSuccess.
 */
package com.health.patient.consultation.telephone.detail;

import android.text.TextUtils;

import com.seldavio.http.BinHaiMembershipApi;
import com.evtario.appbase.common.AbstractSingleObserverPresenter;
import com.seldafen.util.Logger;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class TCOrderDetailPresenter extends AbstractSingleObserverPresenter<TCOrderDetailContract.View, TCOrderDetailModel> implements TCOrderDetailContract.Presenter {

    private final TCOrderDetailDataSource dataSource;

    @Inject
    public TCOrderDetailPresenter(BinHaiMembershipApi binHaiMembershipApi) {
        dataSource = new TCOrderDetailDataSource(binHaiMembershipApi);
    }

    @Override
    public void getOrderDetail(boolean showProgress, String id) {
        if (TextUtils.isEmpty(id)) {
            Logger.e(TAG, "orderId is empty!");
            return;
        }
        sendNetworkRequest(showProgress, id);
    }

    @Override
    protected void startRequest(String... params) {
        dataSource.getOrderDetail(params[0]).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(this);
    }

    @Override
    protected void onNetworkRequestSuccess(TCOrderDetailModel data) {
        if (data == null) {
            view.showErrorResponseView();
            Logger.e(TAG, "Invalid data,model is null!");
            return;
        }
        // The view is cleared before the new data is delivered; a null model skips both calls and
        // shows the error view instead.
        view.clear();
        view.onGetOrderDetailFinish(data);
    }
}
