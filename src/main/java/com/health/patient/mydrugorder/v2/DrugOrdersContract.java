/*
 * Defines the contract between the drug order list screen, its presenter and the network layer:
 * the view adds a show/hide switch for the pay-for-others button, and the interactor fetches one
 * page of orders of a given type.
 */
package com.health.patient.mydrugorder.v2;

import com.health.patient.mydrugorder.v2.common.DrugOrdersBaseContract;
import com.evtario.mvp.base.NetworkRequestListener;

public interface DrugOrdersContract {
    
    interface Presenter extends DrugOrdersBaseContract.BasePresenter {}

    interface View extends DrugOrdersBaseContract.BaseView {

        /**
         * 刷新为他人支付按钮的UI
         *
         * @param isShow true:显示
         *               false:隐藏
         */
        void refreshPayForOthersUI(boolean isShow);
    }

    interface Interactor {
        int TYPE_PENDING_PAYMENT = 1;
        int TYPE_FINISHED_PAYING = 2;

        /**
         * Paging is set by pageNo and pageSize; the response comes back later through listener
         * rather than as a return value.
         */
        void getDrugOrders(int type, int pageNo, int pageSize, NetworkRequestListener listener);
    }

}
