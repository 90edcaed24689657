/*
 * Loads a doctor's telephone consultation info and delivers it to the view. A call first validates
 * the GUID, then hands the request to the base class's sendNetworkRequest. startRequest subscribes
 * this presenter to the data source's Single, doing the network work on the io scheduler and
 * delivering results on the main thread. Successful models are handled in onNetworkRequestSuccess.
 */
package com.health.patient.consultation.telephone;

import android.text.TextUtils;

import com.seldavio.http.BinHaiMembershipApi;
import com.evtario.appbase.common.AbstractSingleObserverPresenter;
import com.seldafen.util.Logger;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class TelephoneConsultationPresenter extends AbstractSingleObserverPresenter<TelephoneConsultationContract.View, TcBasicInfoModel> implements TelephoneConsultationContract.Presenter {

    private final TelephoneConsultationDataSource dataSource;

    @Inject
    public TelephoneConsultationPresenter(BinHaiMembershipApi binHaiMembershipApi) {
        // The data source is built here from the injected API instead of being injected itself.
        this.dataSource = new TelephoneConsultationDataSource(binHaiMembershipApi);
    }

    @Override
    public void getTelephoneConsultationInfo(boolean showProgressDialog, String doctorGuid) {
        // A null or empty GUID is only logged; no request starts and the view gets no callback.
        if (TextUtils.isEmpty(doctorGuid)) {
            Logger.e(TAG, "doctorGuid is empty!");
            return;
        }
        sendNetworkRequest(showProgressDialog, doctorGuid);
    }

    @Override
    protected void startRequest(String... values) {
        // Expects the doctor GUID as the first value.
        dataSource.getTelephoneConsultationInfo(values[0])
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this);
    }

    @Override
    protected void onNetworkRequestSuccess(TcBasicInfoModel model) {
        // A null model is treated as an error response, so the view shows its error state instead
        // of being cleared.
        if (model == null) {
            view.showErrorResponseView();
            Logger.e(TAG, "Invalid data,model is null!");
            return;
        }
        // The view is cleared before the new model is delivered.
        view.clear();
        view.onGetConsultationInfoFinish(model);
    }
}
