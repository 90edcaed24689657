/*
 * Drives the cancel flow: it checks the registration ID, subscribes to the data source's Single
 * off the main thread, and passes the returned message, or an error prompt, to the view.
 */
package com.health.patient.appointmentdetail.cancel;

import android.content.Context;
import android.text.TextUtils;

import com.health.im.R;
import com.health.patient.appointmentdetail.RegistrationApi;
import com.evtario.appbase.common.AbsSimpleSingleObserverPresenter;
import com.seldafen.util.Logger;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;
import javax.inject.Named;

public class CancelAppointmentRegPresenter
        extends AbsSimpleSingleObserverPresenter<CancelAppointmentRegContract.View, String>
        implements CancelAppointmentRegContract.Presenter {

    private final CancelAppointmentRegDataSource dataSource;

    @Inject
    public CancelAppointmentRegPresenter(
            @Named("activityContext") Context context, RegistrationApi registrationApi) {
        super(context);
        // Builds its own data source from the injected RegistrationApi instead of receiving one.
        dataSource = new CancelAppointmentRegDataSource(registrationApi);
    }

    @Override
    public void cancelAppointmentReg(boolean isShowDialog, String registrationId) {
        // TextUtils.isEmpty is true for both null and "", so either case only logs and the view
        // gets no callback.
        if (!TextUtils.isEmpty(registrationId)) {
            sendNetworkRequest(isShowDialog, registrationId);
        } else {
            Logger.e(TAG, "appointmentId  is empty!");
        }
    }

    @Override
    protected void startRequest(String... datas) {
        // Only datas[0] is read, as the registration ID. The token read and the API call run on
        // the IO scheduler, and the result is delivered on the main thread so the view is touched
        // on the UI thread.
        dataSource.cancelAppointmentReg(datas[0])
                  .subscribeOn(Schedulers.io())
                  .observeOn(AndroidSchedulers.mainThread())
                  .subscribe(this);
    }

    @Override
    protected void onNetworkRequestSuccess(String s) {
        // A null result is treated as bad server data and shown as a prompt instead of being
        // passed on.
        if (s == null) {
            Logger.e(TAG,"Invalid data,model is null!");
            view.showErrorResponsePrompt(context.getString(R.string.tip_server_data_error));
        } else {
            view.onCancelAppointmentRegFinish(s);
        }
    }
}
