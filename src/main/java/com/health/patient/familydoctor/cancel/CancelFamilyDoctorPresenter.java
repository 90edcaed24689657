/*
 * Drives the cancel request. cancelFamilyDoctor checks both guids and calls the base class's
 * sendNetworkRequest, which leads to startRequest; startRequest subscribes this presenter to the
 * data source's Single, and a non-null model from a successful request is passed on to the view.
 */
package com.health.patient.familydoctor.cancel;

import android.content.Context;
import android.text.TextUtils;

import com.health.patient.familydoctor.sign.SignFamilyDoctorModel;
import com.evtario.appbase.common.AbsSimpleSingleObserverPresenter;
import com.seldafen.util.Logger;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class CancelFamilyDoctorPresenter extends AbsSimpleSingleObserverPresenter<CancelFamilyDoctorContract.View,
        SignFamilyDoctorModel> implements CancelFamilyDoctorContract.Presenter {

    private final CancelFamilyDoctorDataSource dataSource;

    @Inject
    public CancelFamilyDoctorPresenter(Context context) {
        super(context);
        this.dataSource = new CancelFamilyDoctorDataSource(context);
    }

    @Override
    public void cancelFamilyDoctor(boolean isShowProgress, String patientGuid, String doctorGuid) {
        // A null or empty guid stops the request after logging, and the view gets no callback from
        // this method.
        if (TextUtils.isEmpty(patientGuid) || TextUtils.isEmpty(doctorGuid)) {
            Logger.e(TAG, "Request parameter isn't legal. patientGuid=" + patientGuid
                    + ", doctorGuid=" + doctorGuid);
            return;
        }
        // startRequest reads these by position, so patientGuid must stay first and doctorGuid
        // second.
        sendNetworkRequest(isShowProgress, patientGuid, doctorGuid);
    }

    @Override
    protected void startRequest(String... params) {
        // The request runs on the io scheduler and its result is observed on the Android main
        // thread, where the success callback updates the view.
        dataSource.cancelFamilyDoctor(params[0], params[1])
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this);
    }

    @Override
    protected void onNetworkRequestSuccess(SignFamilyDoctorModel model) {
        // A null model is logged and dropped, so onCancelFamilyDoctorFinish is never called with
        // null.
        if (model == null) {
            Logger.e(TAG, "Invalid data,model is null!");
            return;
        }
        view.onCancelFamilyDoctorFinish(model);
    }
}
