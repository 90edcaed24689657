/*
 * Groups the three roles of the image-text order confirmation screen: the view receives the loaded
 * order info, the presenter starts the load for a doctor guid, and the data source returns it as a
 * Single.
 */
package com.health.patient.consultation.imagetext.confirm;

import com.health.patient.consultation.telephone.confirm.TCConfirmOrderModel;
import com.evtario.appbase.view.base.BasePresenter;
import com.evtario.appbase.view.base.NetworkRequestAbleView;

import io.reactivex.Single;

public interface ImageTextConfirmOrderContract {
    interface View extends NetworkRequestAbleView {
        void onGetConfirmImageTextOrderInfoFinish(TCConfirmOrderModel confirmOrderModel);
        /**
         * Called by the presenter just before it delivers a newly loaded model.
         */
        void clear();
    }

    interface Presenter extends BasePresenter<View> {
        void getConfirmImageTextOrderInfo(boolean isProgress, String doctorGuid);
    }

    interface DataSource<T> {
        Single<T> getConfirmImageTextOrderInfo(String doctorGuid);
    }
}
