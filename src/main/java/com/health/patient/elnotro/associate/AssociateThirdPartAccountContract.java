/*
 * Declares the view, presenter and data-source roles for binding a third-party account by type and
 * open id, with the result delivered as an UpdateThirdPartAssociateResult through a Single.
 */
package com.health.patient.elnotro.associate;

import com.evtario.appbase.common.SimpleNetworkRequestView;
import com.evtario.appbase.view.base.BasePresenter;

import io.reactivex.Single;

public interface AssociateThirdPartAccountContract {


    interface View extends SimpleNetworkRequestView {
        void onAssociateThirdPartAccountFinish(UpdateThirdPartAssociateResult model);
    }


    interface Presenter extends BasePresenter<View> {
        void associateThirdPartAccount(boolean showProgress, String type, String openId);
    }

    interface DataSource<T> {
        Single<T> associateThirdPartAccount(String type, String openId);
    }
}
