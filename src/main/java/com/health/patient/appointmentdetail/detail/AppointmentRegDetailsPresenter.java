/*
 * Loads appointment registration details for the view. It checks the ID and subscribes to the data
 * source on the IO scheduler. Back on the main thread it either shows an error view for a null
 * model, or clears the view and hands it the model.
 */
package com.health.patient.appointmentdetail.detail;

import android.text.TextUtils;

import com.health.patient.appointmentdetail.RegistrationApi;
import com.evtario.appbase.common.AbstractSingleObserverPresenter;
import com.seldafen.util.Logger;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class AppointmentRegDetailsPresenter
        extends AbstractSingleObserverPresenter<AppointmentRegDetailsContract.View, RegistrationModel>
        implements AppointmentRegDetailsContract.Presenter {

    private final AppointmentRegDetailsDataSource dataSource;

    @Inject
    public AppointmentRegDetailsPresenter(RegistrationApi registrationApi) {
        this.dataSource = new AppointmentRegDetailsDataSource(registrationApi);
    }

    @Override
    public void getAppointmentRegDetails(boolean isShowDialog, String appointmentId) {
        // A null or empty ID only logs; no request is made and the view is not notified.
        if (!TextUtils.isEmpty(appointmentId)) {
            sendNetworkRequest(isShowDialog, appointmentId);
        } else {
            Logger.e(TAG, "appointmentId  is empty!");
        }
    }

    @Override
    protected void startRequest(String... datas) {
        // datas[0] is the appointment ID. Results come back on the main thread because the view is
        // updated there.
        dataSource.getAppointmentRegDetails(datas[0])
                  .subscribeOn(Schedulers.io())
                  .observeOn(AndroidSchedulers.mainThread())
                  .subscribe(this);
    }

    @Override
    protected void onNetworkRequestSuccess(RegistrationModel registrationModel) {
        // 业务错误交给error view来处理错误显示
        if (registrationModel == null) {
            view.showErrorResponseView();
            Logger.e(TAG, "Invalid data,model is null!");
        } else {
            // clear() runs before the new model is delivered, so the view resets first.
            view.clear();
            view.onGetAppointmentRegDetailsFinish(registrationModel);
        }
    }
}
