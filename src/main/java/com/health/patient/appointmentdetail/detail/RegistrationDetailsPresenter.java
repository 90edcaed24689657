/*
 * Loads one appointment's registration details and hands the resulting model to the view.
 * getRegistrationDetails rejects an empty appointment GUID and otherwise passes both GUIDs to the
 * base presenter's sendNetworkRequest. startRequest runs the data-source query on the IO scheduler
 * and subscribes this presenter as the observer on the main thread. onNetworkRequestSuccess then
 * either shows the error view or passes the model to the view.
 */
package com.health.patient.appointmentdetail.detail;

import android.text.TextUtils;

import com.health.patient.appointmentdetail.RegistrationApi;
import com.evtario.appbase.common.AbstractSingleObserverPresenter;
import com.seldafen.util.Logger;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class RegistrationDetailsPresenter extends AbstractSingleObserverPresenter<RegistrationDetailsContract.View, RegistrationModel> implements RegistrationDetailsContract.Presenter {


    private final RegistrationDetailsDataSource dataSource;

    @Inject
    public RegistrationDetailsPresenter(RegistrationApi registrationApi) {
        // Each presenter builds its own data source from the injected API, so there is one data
        // source per presenter.
        dataSource = new RegistrationDetailsDataSource(registrationApi);
    }


    @Override
    public void getRegistrationDetails(boolean showLoading, String appointmentGuid, String cardGuid) {

        // A null or empty appointment GUID is only logged. No request is sent and this method
        // gives the view no callback. An empty card GUID is not checked and is passed on
        // unchanged.
        if (TextUtils.isEmpty(appointmentGuid)) {
            Logger.e(TAG, "registrationId  is empty!");
            return;
        }

        sendNetworkRequest(showLoading, appointmentGuid, cardGuid);
    }

    @Override
    protected void startRequest(String... params) {
        // params[0] is the appointment GUID and params[1] the card GUID, in the order given to
        // sendNetworkRequest. Fewer than two params throws ArrayIndexOutOfBoundsException before
        // any request starts.
        dataSource.getRegistrationDetails(params[0], params[1])
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this);

    }

    @Override
    protected void onNetworkRequestSuccess(RegistrationModel result) {

        // A null model is treated as a failed response. On success, view.clear() runs before the
        // view is given the model.
        if (result == null) {
            view.showErrorResponseView();
            Logger.e(TAG, "Invalid data,model is null!");
            return;
        }
        view.clear();
        view.onGetRegistrationDetailsFinish(result);

    }

}
