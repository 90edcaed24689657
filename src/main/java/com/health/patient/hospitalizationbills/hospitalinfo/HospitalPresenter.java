/*
 * Loads hospitalization info for a patient number and hands non-null results to the attached view.
 * getHospitalizedInfo checks the id and passes it to the base class's sendNetworkRequest;
 * startRequest subscribes this presenter to HospitalDataSource, with the network work on the io
 * scheduler and the result observed on the main thread.
 */
package com.health.patient.hospitalizationbills.hospitalinfo;

import android.content.Context;
import android.text.TextUtils;

import com.evtario.appbase.common.AbsSimpleSingleObserverPresenter;
import com.seldafen.util.Logger;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class HospitalPresenter extends AbsSimpleSingleObserverPresenter<HospitalContract.View, HospitalInfo> implements HospitalContract.Presenter{

    private HospitalDataSource dataSource;

    @Inject
    public HospitalPresenter(Context context) {
        super(context);
        // The data source is built here from the same Context rather than injected.
        dataSource = new HospitalDataSource(context);
    }

    @Override
    public void getHospitalizedInfo(boolean showProgress,String patientId) {
        // An empty or null id is only logged; no request is sent and the view gets no callback.
        if (TextUtils.isEmpty(patientId)){
            Logger.e(TAG, "Request parameter isn't legal. inPatientNo="+patientId);
        }else{
            sendNetworkRequest(showProgress,patientId);
        }
    }

    @Override
    protected void startRequest(String... params) {
        // Only the first parameter is read, as the in-patient number.
        dataSource.getHospitalizedInfo(params[0])
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this);
    }

    @Override
    protected void onNetworkRequestSuccess(HospitalInfo data) {
        // A null result is logged and dropped, so onGetHospitalizedInfoFinish does not receive
        // null from here.
        if (data==null){
            Logger.e(TAG,"Invalid data,model is null!");
        }else {
            view.onGetHospitalizedInfoFinish(data);
        }
    }
}
