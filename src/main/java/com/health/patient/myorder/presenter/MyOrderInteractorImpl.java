/*
 * Each method wraps the caller's listener in a private static adapter that extends
 * HttpRequestListener. It then passes that adapter, with the current user token from
 * AppSharedPreferencesHelper, to the matching EvtarioHttpRequestUtil request. The adapters forward
 * the success string unchanged and forward only the error text on failure, dropping the code. Both
 * cancel calls share one adapter type, so their results reach the same listener methods.
 */
package com.health.patient.myorder.presenter;

import android.content.Context;

import com.health.im.AppSharedPreferencesHelper;
import com.seldavio.http.EvtarioHttpRequestUtil;
import com.seldafen.http.HttpRequestListener;

public class MyOrderInteractorImpl implements MyOrderInteractor {

    /**
     * One request helper is built per interactor from the Context given to the constructor, and
     * every call reuses it.
     */
    private final EvtarioHttpRequestUtil mRequest;

    public MyOrderInteractorImpl(Context context) {
        mRequest = new EvtarioHttpRequestUtil(context);
    }

    @Override
    public void getMyOrderList(int pageNo, int pageSize, OnGetMyOrderListener listener) {
        ConsultationListHttpRequestListener httpRequestListener
                = new ConsultationListHttpRequestListener(listener);
        // The token is read fresh on every call, so a token change between calls applies from the
        // next request.
        mRequest.getConsultationList(pageNo, pageSize,
                AppSharedPreferencesHelper.getCurrentUserToken(), httpRequestListener);
    }

    @Override
    public void getCancelFaceConsultationOrder(String id, OnCancelFaceOrderListener listener) {
        CancelFaceConsultationHttpRequestListener httpRequestListener
                = new CancelFaceConsultationHttpRequestListener(listener);
        mRequest.getCancelFaceConsultationList(id,
                AppSharedPreferencesHelper.getCurrentUserToken(), httpRequestListener);
    }

    @Override
    public void getCancelConsultationOrder(String id, OnCancelFaceOrderListener listener) {
        CancelFaceConsultationHttpRequestListener httpRequestListener
                = new CancelFaceConsultationHttpRequestListener(listener);
        // This reuses the CancelFaceConsultation adapter, so results of this cancel also arrive
        // through onGetCancelFaceSuccess and onGetCancelFaceFailure.
        mRequest.getCancelConsultationList(id,
                AppSharedPreferencesHelper.getCurrentUserToken(), httpRequestListener);
    }

    @Override
    public void getOrderDetail(String id, OnGetMyOrderDetailListener listener) {
        ConsultationDetailListHttpRequestListener httpRequestListener
                = new ConsultationDetailListHttpRequestListener(listener);
        mRequest.getConsultationDetail(id,
                AppSharedPreferencesHelper.getCurrentUserToken(), httpRequestListener);
    }



    /**
     * Being static, each adapter keeps a reference only to its listener, not to the interactor.
     */
    private static class ConsultationListHttpRequestListener extends HttpRequestListener {

        private final OnGetMyOrderListener listener;

        ConsultationListHttpRequestListener(OnGetMyOrderListener listener) {
            this.listener = listener;
        }

        @Override
        public void onSuccess(String result) {
            listener.onGetBISuccess(result);
        }

        /**
         * The numeric code is discarded, so the listener sees only the message text; the method
         * returns true in every case.
         */
        @Override
        public boolean onFailure(int code, String error) {
            listener.onGetBIFailure(error);
            return true;
        }
    }

    private static class CancelFaceConsultationHttpRequestListener extends HttpRequestListener {

        private final OnCancelFaceOrderListener listener;

        CancelFaceConsultationHttpRequestListener(OnCancelFaceOrderListener listener) {
            this.listener = listener;
        }

        @Override
        public void onSuccess(String result) {
            listener.onGetCancelFaceSuccess(result);
        }

        @Override
        public boolean onFailure(int code, String error) {
            listener.onGetCancelFaceFailure(error);
            return true;
        }
    }

    /**
     * Forwards the detail response to onGetSuccess, or the failure text to onGetFailure.
     */
    private static class ConsultationDetailListHttpRequestListener extends HttpRequestListener {

        private final OnGetMyOrderDetailListener listener;

        ConsultationDetailListHttpRequestListener(OnGetMyOrderDetailListener listener) {
            this.listener = listener;
        }

        @Override
        public void onSuccess(String result) {
            listener.onGetSuccess(result);
        }

        @Override
        public boolean onFailure(int code, String error) {
            listener.onGetFailure(error);
            return true;
        }
    }

}
