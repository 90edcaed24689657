package com.health.patient.consultation.telephone.confirm;

import com.evtario.appbase.view.base.BasePresenter;
import com.evtario.appbase.view.base.NetworkRequestAbleView;

import io.reactivex.Single;

/**
 * Loading the confirm-order info of a consultation for one doctor.
 */
public interface TCConfirmOrderContract {

    interface View extends NetworkRequestAbleView {
        /**
         * Called just before each successful result, so the view can drop what it shows.
         */
        void clear();

        void onGetConfirmTCOrderInfoFinish(TCConfirmOrderModel confirmTCOrderInfoModel);
    }

    interface Presenter extends BasePresenter<View> {
        /**
         * doctorGuid is handed unchanged to the data source.
         */
        void getConfirmTCOrderInfo(boolean showProgress, String doctorGuid);
    }

    /**
     * T is the reply type; TCConfirmOrderDataSource uses TCConfirmOrderModel.
     */
    interface DataSource<T> {
        /**
         * A Single gives exactly one reply or one error for each subscription.
         */
        Single<T> getConfirmTCOrderInfo(String doctorGuid);
    }
}
