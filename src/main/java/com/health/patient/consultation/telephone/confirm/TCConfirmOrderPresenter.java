/*
 * Fetches the confirm-order model for one doctor and passes it to the view. getConfirmTCOrderInfo
 * checks the guid and hands it to the base class's sendNetworkRequest. startRequest reads the guid
 * back from params[0] and subscribes this presenter to the data source's Single, so the result
 * arrives in onNetworkRequestSuccess.
 */
package com.health.patient.consultation.telephone.confirm;

import android.text.TextUtils;

import com.seldavio.http.BinHaiMembershipApi;
import com.evtario.appbase.common.AbstractSingleObserverPresenter;
import com.seldafen.util.Logger;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class TCConfirmOrderPresenter extends AbstractSingleObserverPresenter<TCConfirmOrderContract.View,TCConfirmOrderModel> implements TCConfirmOrderContract.Presenter{

    private final TCConfirmOrderDataSource dataSource;

    @Inject
    public TCConfirmOrderPresenter(BinHaiMembershipApi api){
        this.dataSource = new TCConfirmOrderDataSource(api);
    }

    @Override
    public void getConfirmTCOrderInfo(boolean showProgress, String doctorGuid) {
        // A null or empty guid is logged and dropped, so no request starts and the view gets no
        // callback.
        if (TextUtils.isEmpty(doctorGuid)) {
            Logger.e(TAG, "doctorGuid is empty!");
            return;
        }
        sendNetworkRequest(showProgress, doctorGuid);
    }

    @Override
    protected void startRequest(String... params) {
        Single<TCConfirmOrderModel> tcConfirmOrderModelSingle = dataSource.getConfirmTCOrderInfo(params[0]);
        // The data source runs on the IO scheduler and its result is delivered on the main thread,
        // so onNetworkRequestSuccess can update views directly.
        tcConfirmOrderModelSingle.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this);

    }

    @Override
    protected void onNetworkRequestSuccess(TCConfirmOrderModel model) {
        // A null model shows the error view; otherwise the view is cleared before the model is
        // handed over.
        if(model == null){
            view.showErrorResponseView();
            Logger.e(TAG,"Invalid data,model is null!");
        }else {
            view.clear();
            view.onGetConfirmTCOrderInfoFinish(model);
        }
    }
}
