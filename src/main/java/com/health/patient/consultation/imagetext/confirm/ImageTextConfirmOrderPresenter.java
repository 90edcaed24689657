/*
 * Loads order confirmation data for one doctor and hands it to the view. The public method
 * validates the doctor guid before asking the base class to send the request. startRequest is the
 * hook that subscribes the presenter itself to the data source's Single, and successful results
 * arrive in onNetworkRequestSuccess. The presenter builds its own data source from the injected
 * API.
 */
package com.health.patient.consultation.imagetext.confirm;

import android.text.TextUtils;

import com.health.patient.consultation.telephone.confirm.TCConfirmOrderModel;
import com.seldavio.http.BinHaiMembershipApi;
import com.evtario.appbase.common.AbstractSingleObserverPresenter;
import com.seldafen.util.Logger;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class ImageTextConfirmOrderPresenter extends AbstractSingleObserverPresenter<ImageTextConfirmOrderContract.View, TCConfirmOrderModel> implements ImageTextConfirmOrderContract.Presenter {
    private final ImageTextConfirmOrderDataSource dataSource;

    @Inject
    public ImageTextConfirmOrderPresenter(BinHaiMembershipApi binHaiMembershipApi) {
        this.dataSource = new ImageTextConfirmOrderDataSource(binHaiMembershipApi);
    }

    @Override
    public void getConfirmImageTextOrderInfo(boolean isProgress, String doctorGuid) {
        // An empty or null guid is only logged: no request starts and the view gets no callback.
        if (TextUtils.isEmpty(doctorGuid)) {
            Logger.e(TAG, "doctorGuid is empty!");
        } else {
            sendNetworkRequest(isProgress, doctorGuid);
        }
    }

    @Override
    protected void startRequest(String... param) {
        // Expects the doctor guid as the first param; the call runs on the io scheduler and the
        // result is observed on the main thread, where the view can be touched.
        dataSource.getConfirmImageTextOrderInfo(param[0])
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this);
    }

    @Override
    protected void onNetworkRequestSuccess(TCConfirmOrderModel confirmOrderModel) {
        // A null model counts as a bad response and shows the error view instead of data.
        if (confirmOrderModel == null) {
            view.showErrorResponseView();
            Logger.e(TAG, "Invalid data,model is null!");
        } else {
            // The view is cleared first, so it can drop what it showed before the new model is
            // displayed.
            view.clear();
            view.onGetConfirmImageTextOrderInfoFinish(confirmOrderModel);
        }
    }
}
