/*
 * Declares the view, presenter and data-source roles for unbinding a third-party account, which
 * needs only the channel type, with the result delivered as an UpdateThirdPartAssociateResult
 * through a Single.
 */
package com.health.patient.elnotro.associate;

import com.evtario.appbase.common.SimpleNetworkRequestView;
import com.evtario.appbase.view.base.BasePresenter;

import io.reactivex.Single;

public interface DisassociateThirdPartAccountContract {
    interface View extends SimpleNetworkRequestView {
        void onDisassociateThirdPartAccountFinish(UpdateThirdPartAssociateResult model);
    }

    interface Presenter extends BasePresenter<View> {
        void disassociateThirdPartAccount(boolean showProgress, String type);
    }

    interface DataSource<T> {
        Single<T> disassociateThirdPartAccount(String type);
    }
}
