/*
 * Forwards each screen action for diagnosis orders to an Interactor and defines the callback
 * interfaces through which results go back to the views. The Dagger-injected constructor wires a
 * TrueInteractor from the Context and the six views, and each public method delegates to it
 * unchanged. The static converters turn a raw response string into the order list or order detail
 * that those callbacks receive.
 */
package com.health.patient.networkhospital;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.health.patient.networkhospital.detail.DiseaseOrderDetail;
import com.health.patient.networkhospital.list.DiseaseOrderItem;
import com.seldavio.http.EvtarioHttpRequestUtil;
import com.seldavio.utils.JSonUtils;

import java.util.List;

import javax.inject.Inject;

public class Presenter {
    /**
     * Assigned once in the constructor and never replaced, so every call made through this
     * presenter reaches the same interactor.
     */
    private Interactor interactor;

    public interface ProgressView {
        void showLoading();

        void hideLoading();
    }

    public interface UploadImgView {
        void onUploadSuccess(List<String> urls);

        void onUploadFailure(String reason);
    }

    public interface SubmitView {
        void onSubmitSuccess(String respBody);

        void onSubmitFailure(String reason);
    }

    public interface OrderListView {
        void onGetOrderListSuccess(List<DiseaseOrderItem> list);

        void onGetOrderListFailure(String reason);
    }

    public interface OrderDetailView {
        void onGetDetailSuccess(DiseaseOrderDetail detail);

        void onGetDetailFailure(String respBody);
    }

    public interface CancelOrderView {
        void onCancelSuccess();

        void onCancelFailure(String respBody);
    }

    @Inject
    public Presenter(ProgressView progressView, UploadImgView uploadImgView, SubmitView submitView,
                     OrderListView orderListView,
                     OrderDetailView orderDetailView,
                     CancelOrderView cancelOrderView, Context context) {
        // The Context goes first here, while the views follow in the same order as the
        // constructor's parameters.
        this.interactor = new TrueInteractor(context, progressView, uploadImgView, submitView,
                orderListView,
                orderDetailView, cancelOrderView);
    }

    public void cancelRequest() {
        interactor.cancelRequest();
    }

    public void submit(String doctorGuid, String describe, List<String> urls, String patientId,
                       String idCard) {
        interactor.submit(doctorGuid, describe, urls, patientId, idCard);
    }

    public void uploadImg(List<String> paths) {
        interactor.uploadImg(paths);
    }

    public void getOrderList(int status, int pageIndex, int pageSize) {
        interactor.getOrderList(status, pageIndex, pageSize);
    }

    public void getOrderDetail(String orderId) {
        interactor.getOrderDetail(orderId);
    }

    public void cancelOrder(String orderId) {
        interactor.cancelOrder(orderId);
    }

    /**
     * Takes the data object from the response via parseDataObject and parses its "array" field as
     * DiseaseOrderItem entries; a response with no data object gives null instead of an empty
     * list.
     */
    static List<DiseaseOrderItem> convert2OrderList(String string) {
        JSONObject data = EvtarioHttpRequestUtil.parseDataObject(string);
        return data != null ? JSONObject.parseArray(data.getString("array"), DiseaseOrderItem.class) : null;
    }

    /**
     * Re-serializes the data object to a string and parses it into DiseaseOrderDetail with
     * parseObjectWithoutException; a response with no data object gives null.
     */
    static DiseaseOrderDetail convert2Detail(String result) {
        JSONObject data = EvtarioHttpRequestUtil.parseDataObject(result);
        return null != data ? JSonUtils.parseObjectWithoutException(data
                .toJSONString(), DiseaseOrderDetail.class) : null;
    }

    /**
     * Contract implemented by TrueInteractor and MockInteractor; results return through the view
     * interfaces above rather than as return values, which is why every method is void.
     */
    interface Interactor {
        void cancelOrder(String orderId);

        void cancelRequest();

        void getOrderDetail(String orderId);

        void getOrderList(int status, int pageIndex, int pageSize);

        void submit(String doctorGuid, String describe, List<String> urls, String patientId,
                    String idCard);

        void uploadImg(List<String> paths);
    }
}
