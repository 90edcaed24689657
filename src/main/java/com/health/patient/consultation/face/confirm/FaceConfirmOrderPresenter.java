/*
 * Presenter that requests a doctor's order-confirmation details on an IO thread and delivers the
 * result to its view on the main thread. It clears the view before handing over a non-null model.
 */
package com.health.patient.consultation.face.confirm;

import android.text.TextUtils;

import com.health.patient.consultation.telephone.confirm.TCConfirmOrderContract;
import com.health.patient.consultation.telephone.confirm.TCConfirmOrderModel;
import com.seldavio.http.BinHaiMembershipApi;
import com.evtario.appbase.common.AbstractSingleObserverPresenter;
import com.seldafen.util.Logger;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class FaceConfirmOrderPresenter extends AbstractSingleObserverPresenter<TCConfirmOrderContract.View, TCConfirmOrderModel>
        implements TCConfirmOrderContract.Presenter {

    private final FaceConfirmOrderDataSource dataSource;

    @Inject
    public FaceConfirmOrderPresenter(BinHaiMembershipApi api) {
        // The data source is built here from the injected API, not injected itself, so each
        // presenter owns its own data source.
        dataSource = new FaceConfirmOrderDataSource(api);
    }

    @Override
    public void getConfirmTCOrderInfo(boolean showSyncDataProgressBar, String doctorGuid) {
        // An empty or null guid logs and returns, and no request or progress bar is started.
        if (TextUtils.isEmpty(doctorGuid)) {
            Logger.e(TAG, "doctorGuid is empty!");
            return;
        }
        sendNetworkRequest(showSyncDataProgressBar, doctorGuid);
    }

    @Override
    protected void startRequest(String... args) {
        // args[0] is expected to be the doctor guid passed to sendNetworkRequest. subscribe(this)
        // routes the result back through this presenter's observer callbacks.
        dataSource.getConfirmTCOrderInfo(args[0])
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this);
    }

    @Override
    protected void onNetworkRequestSuccess(TCConfirmOrderModel model) {
        // A null model shows the error view, and the screen is not cleared. A valid model clears
        // the view first, so the rebuild starts from an empty screen.
        if (model == null) {
            view.showErrorResponseView();
            Logger.e(TAG, "Invalid data,model is null!");
        } else {
            view.clear();
            view.onGetConfirmTCOrderInfoFinish(model);
        }
    }
}
