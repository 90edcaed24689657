/*
 * Presents hospital record queries. It checks the query type, passes the six query strings through
 * the base class's sendNetworkRequest into startRequest, and reports either the parsed model or an
 * error page to the view.
 */
package com.health.patient.hospitalized.record;

import android.text.TextUtils;

import com.seldavio.http.HospitalizedApi;
import com.evtario.appbase.common.AbstractSingleObserverPresenter;
import com.seldafen.util.Logger;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class HospitalRecordsPresenter extends
        AbstractSingleObserverPresenter<HospitalRecordsContract.View, HospitalRecordsModel>
        implements HospitalRecordsContract.Presenter {

    private final HospitalRecordsDataSource dataSource;

    @Inject
    public HospitalRecordsPresenter(HospitalizedApi hospitalizedApi) {
        dataSource = new HospitalRecordsDataSource(hospitalizedApi);
    }

    @Override
    public void getHospitalRecords(boolean showProgress, String queryType, String personId, String inPatientNo,
                                   String depositFlowNo, String mobile, String identityCard) {

        // An empty or null queryType is only logged: no request is sent and the view is not told.
        if (TextUtils.isEmpty(queryType)) {
            Logger.e(TAG, "queryType  is empty!");
            return;
        }

        sendNetworkRequest(showProgress, queryType, personId, inPatientNo, depositFlowNo, mobile, identityCard);
    }

    /**
     * values arrive in the order given to sendNetworkRequest: queryType, personId, inPatientNo,
     * depositFlowNo, mobile, identityCard. The request runs on the io scheduler, and the result is
     * delivered on the main thread to this presenter as observer.
     */
    @Override
    protected void startRequest(String... values) {
        dataSource.getHospitalRecords(values[0], values[1], values[2], values[3], values[4], values[5])
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this);
    }

    @Override
    protected void onNetworkRequestSuccess(HospitalRecordsModel model) {
        if (model == null) {
            view.showErrorResponseView();
            Logger.e(TAG, "Invalid data,model is null!");
            return;
        }

        // The view is cleared before the new model is handed over, so old records are not shown
        // next to new ones.
        view.clear();
        view.onGetHospitalRecordsFinish(model);
    }
}
