/*
 * Contract for loading the user's associated third-party accounts, with a data source returning a
 * Single, a view callback for the loaded model, and a presenter entry point.
 */
package com.health.patient.elnotro.associate.get;

import com.health.patient.elnotro.associate.AssociatedAccountsModel;
import com.evtario.appbase.view.base.BasePresenter;
import com.evtario.appbase.view.base.NetworkRequestAbleView;

import io.reactivex.Single;

public interface GetAssociatedAccountsContract {
    /**
     * Generic so any model type can be produced; the shown implementation uses
     * AssociatedAccountsModel.
     */
    interface DataSource<T>{
        Single<T> getAssociatedAccounts();
    }
    interface View extends NetworkRequestAbleView {
        void onGetAssociatedAccountsFinish(AssociatedAccountsModel result);
    }
    interface Presenter extends BasePresenter<GetAssociatedAccountsContract.View> {
        void getAssociatedAccounts(boolean showProgress);
    }
}
