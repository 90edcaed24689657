/*
 * Runs the binding request for its view. associateThirdPartAccount hands the type and open id to
 * the inherited sendNetworkRequest, and startRequest subscribes to the data source on the io
 * scheduler. Results are delivered on the Android main thread with this presenter as the observer,
 * and a non-null result is passed to the view.
 */
package com.health.patient.elnotro.associate;

import android.content.Context;

import com.health.patient.elnotro.ElnoTroApi;
import com.evtario.appbase.common.AbsSimpleSingleObserverPresenter;
import com.seldafen.util.Logger;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;
import javax.inject.Named;

public class AssociateThirdPartAccountPresenter extends AbsSimpleSingleObserverPresenter<AssociateThirdPartAccountContract.View,
    UpdateThirdPartAssociateResult> implements AssociateThirdPartAccountContract.Presenter {

    private final AssociateThirdPartAccountDataSource dataSource;

    @Inject
    public AssociateThirdPartAccountPresenter(ElnoTroApi elnoTroApi, @Named("activityContext")
        Context context) {
        super(context);
        dataSource = new AssociateThirdPartAccountDataSource(elnoTroApi);
    }

    @Override
    public void associateThirdPartAccount(boolean showProgress, String type, String openId) {
        sendNetworkRequest(showProgress, type, openId);
    }

    @Override
    protected void startRequest(String... s) {
        // s[0] must be the type and s[1] the open id, the order in which associateThirdPartAccount
        // passes them.
        dataSource.associateThirdPartAccount(s[0], s[1])
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(this);
    }

    @Override
    protected void onNetworkRequestSuccess(UpdateThirdPartAssociateResult associateAccountStatus) {
        // A null result ends with only a log, so the view gets no finish call.
        if (associateAccountStatus == null) {
            Logger.e(TAG, "Invalid data,model is null!");
            return;
        }

        view.onAssociateThirdPartAccountFinish(associateAccountStatus);
    }
}
