/*
 * Presenter that asks the server to unbind one third-party account type and hands the result to
 * its view. disassociateThirdPartAccount passes the account type to the base class's
 * sendNetworkRequest, and startRequest then runs the data-source call on the IO scheduler. The
 * presenter subscribes itself to that call, so results reach onNetworkRequestSuccess on the main
 * thread.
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

public class DisassociateThirdPartAccountPresenter
        extends AbsSimpleSingleObserverPresenter<DisassociateThirdPartAccountContract.View,UpdateThirdPartAssociateResult>
        implements DisassociateThirdPartAccountContract.Presenter{
    /**
     * Built in the constructor from the injected API, not injected itself.
     */
    private final DisassociateThirdPartAccountDataSource dataSource;
    @Inject
    public DisassociateThirdPartAccountPresenter(ElnoTroApi elnoTroApi, @Named("activityContext") Context context) {
        super(context);
        dataSource=new DisassociateThirdPartAccountDataSource(elnoTroApi);
    }

    @Override
    public void disassociateThirdPartAccount(boolean showProgress,String accountType) {
        sendNetworkRequest(showProgress,accountType);
    }

    @Override
    protected void startRequest(String... params) {
        // Only the first parameter is read: the account type given to
        // disassociateThirdPartAccount.
        dataSource.disassociateThirdPartAccount(params[0])
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this);
    }

    @Override
    protected void onNetworkRequestSuccess(UpdateThirdPartAssociateResult model) {
        // A null model is only logged, so the view gets no finish callback for that request.
        if(model==null){
            Logger.e(TAG, "Invalid data,model is null!");
        }else {
            view.onDisassociateThirdPartAccountFinish(model);
        }

    }
}
