/*
 * Pairs the two requests the detail presenter offers with the callbacks the view receives, one
 * success and one failure each for loading details and for cancelling.
 */
package com.evtario.appbase.bj114register.detail;

public interface Contact {
    interface Presenter {
        void getOrderIdDetail(String orderId);
        void getCancelResult(String strOrderId);
    }

    interface View {
        void onGetOrderDetailSuccess(AppointmentRecordDetailModel detailModel);
        void onGetOrderIdFailure(String msg);
        void onCancelSuccess(AppointmentCancelResultModel resultModel);
        void onCancelFailure(String msg);
    }
}
