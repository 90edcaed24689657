/*
 * Presenter that loads the associated-account list. getAssociatedAccounts starts the base-class
 * request flow, and startRequest subscribes the presenter itself to the data source on the IO
 * scheduler. Results are observed on the main thread and end in either the view's finish callback
 * or its error view.
 */
package com.health.patient.elnotro.associate.get;

import com.health.patient.elnotro.ElnoTroApi;
import com.health.patient.elnotro.associate.AssociatedAccountsModel;
import com.evtario.appbase.common.AbstractSingleObserverPresenter;
import com.seldafen.util.Logger;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class GetAssociatedAccountsPresenter
        extends  AbstractSingleObserverPresenter<GetAssociatedAccountsContract.View, AssociatedAccountsModel>
        implements GetAssociatedAccountsContract.Presenter{
    private final GetAssociatedAccountsDataSource dataSource;
    @Inject
    public GetAssociatedAccountsPresenter(ElnoTroApi elnoTroApi) {
        // Unlike the unbind presenter, this one needs no Context, and it creates the data source
        // directly from the API.
        dataSource=new GetAssociatedAccountsDataSource(elnoTroApi);
    }

    @Override
    public void getAssociatedAccounts(boolean showProgress) {
        // No request parameters are passed, and startRequest ignores any it receives.
        sendNetworkRequest(showProgress);
    }

    @Override
    protected void startRequest(String... params) {
        dataSource.getAssociatedAccounts()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this);
    }

    @Override
    protected void onNetworkRequestSuccess(AssociatedAccountsModel model) {
        // A null model shows the error view, so the screen is not left empty without feedback.
        if(model==null){
            view.showErrorResponseView();
            Logger.e(TAG, "Invalid data,model is null!");
        }else {
            view.onGetAssociatedAccountsFinish(model);
        }
    }
}
