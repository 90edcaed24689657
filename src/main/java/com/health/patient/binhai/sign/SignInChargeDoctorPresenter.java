/*
 * Presenter for the sign-in request. signInChargeDoctor passes its arguments to the base class's
 * sendNetworkRequest in the order doctorGuid, membershipCardId, uniqueId, the same order
 * startRequest reads them. startRequest runs the data source's Single on the IO scheduler,
 * delivers on the Android main thread and subscribes the presenter itself as the observer.
 */
package com.health.patient.binhai.sign;

import android.content.Context;

import com.seldavio.http.BinHaiMembershipApi;
import com.evtario.appbase.common.AbsSimpleSingleObserverPresenter;
import com.seldafen.util.Logger;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;
import javax.inject.Named;

public class SignInChargeDoctorPresenter extends AbsSimpleSingleObserverPresenter<SignInChargeDoctorContract.View, SignInChargeDoctorModel> implements SignInChargeDoctorContract.Presenter {
    private final SignInChargeDoctorDataSource dataSource;

    @Inject
    public SignInChargeDoctorPresenter(BinHaiMembershipApi binHaiMembershipApi, @Named("activityContext") Context context) {
        super(context);
        // The data source is built here from the injected API rather than being injected itself.
        this.dataSource =
                new SignInChargeDoctorDataSource(binHaiMembershipApi);
    }

    @Override
    public void signInChargeDoctor(boolean showProgressDialog, String doctorGuid, String membershipCardId, String uniqueId) {
        sendNetworkRequest(showProgressDialog, doctorGuid, membershipCardId, uniqueId);
    }

    @Override
    protected void startRequest(String... params) {
        // This needs at least three params; fewer throw ArrayIndexOutOfBoundsException.
        dataSource.
                signInChargeDoctor(params[0], params[1], params[2]).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(this);
    }

    @Override
    protected void onNetworkRequestSuccess(SignInChargeDoctorModel signInChargeDoctorModel) {
        // A null model is logged and dropped, so the view gets no finish call for it.
        if (signInChargeDoctorModel == null) {
            Logger.e(TAG, "Invalid data,model is null!");
            return;
        }
        view.onSignInChargeDoctorFinish(signInChargeDoctorModel);
    }
}
