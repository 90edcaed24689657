/*
 * Overrides MockInteractor's order actions so each one sends a request through an OrderDataSource
 * built from the given context. Every action first shows the shared progress view. Submit, detail,
 * cancel and list calls each pass a fresh Listener bound to the matching view, and that Listener
 * hides the progress view and routes the parsed result or failure message back to the view. Image
 * upload instead uses an inline HTTP handler whose success body is turned into URL strings by
 * convert. The view fields used here are inherited from MockInteractor, and cancelRequest acts on
 * the same data source.
 */
package com.health.patient.networkhospital;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.seldavio.http.EvtarioHttpRequestUtil;
import com.seldavio.utils.JSonUtils;
import com.evtario.appbase.bean.BaseImageInfo;
import com.seldafen.http.HttpRequestListener;
import com.seldafen.util.SystemFunction;

import cz.msebera.android.httpclient.Header;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;

class TrueInteractor extends MockInteractor {

    /**
     * Created once in the constructor and shared by every request method, so cancelRequest acts on
     * the same instance that issued the requests.
     */
    private OrderDataSource mDataSource;

    TrueInteractor(Context context, Presenter.ProgressView progressView, Presenter.UploadImgView uploadImgView, Presenter.SubmitView submitView, Presenter.OrderListView orderListView, Presenter.OrderDetailView orderDetailView, Presenter.CancelOrderView cancelOrderView) {
        super(progressView, uploadImgView, submitView, orderListView, orderDetailView, cancelOrderView);
        mDataSource = new OrderDataSource(context);
    }

    @Override
    public void submit(String doctorGuid, String describe, List<String> urls, String patientId, String idCard) {
        progressView.showLoading();
        // The Listener overload is picked at compile time from the declared type of submitView, so
        // this request always ends in the TYPE_APPLY branch.
        mDataSource.apply(doctorGuid, describe, urls, patientId, idCard, new Listener(progressView, submitView));
    }

    @Override
    public void getOrderDetail(String orderId) {
        progressView.showLoading();
        mDataSource.getDetail(orderId, new Listener(progressView, orderDetailView));
    }

    @Override
    public void cancelOrder(String orderId) {
        progressView.showLoading();
        mDataSource.cancelOrder(orderId, new Listener(progressView, cancelOrderView));
    }

    @Override
    public void getOrderList(int status, int pageIndex, int pageSize) {
        progressView.showLoading();
        mDataSource.getDiagnoseList(status, pageIndex, pageSize, new Listener(progressView, orderListView));
    }

    @Override
    public void uploadImg(List<String> paths) {
        progressView.showLoading();
        // The app id travels as a decimal string next to the fixed action name passed below.
        String appId = String.valueOf(SystemFunction.getAppId());
        mDataSource.uploadPictureWithParam(appId, "uploadPictures", paths, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                // The body is decoded as UTF-8 explicitly rather than with the platform default
                // charset.
                String result = new String(responseBody, Charset.forName("UTF-8"));
                progressView.hideLoading();
                uploadImgView.onUploadSuccess(convert(result));
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                // Falls back to the throwable's message when the server sent no body, so the view
                // still gets some text.
                String result = responseBody == null ? error.getMessage() : new String(responseBody, Charset.forName("UTF-8"));
                progressView.hideLoading();
                uploadImgView.onUploadFailure(result);
            }
        });
    }

    @Override
    public void cancelRequest() {
        mDataSource.cancelCurRequest();
    }


    /**
     * Pulls image URLs out of an upload response: the data object is re-serialized and parsed into
     * ImageListModel, then each entry's url is copied in list order. A null data object, a null
     * parse result, or a null or empty imageList gives an empty list, never null; a data object
     * with two images gives a two-element list.
     */
    static List<String> convert(String result) {
        List<String> array = new ArrayList<>();
        JSONObject data = EvtarioHttpRequestUtil
                .parseDataObject(result);
        if (null != data) {
            ImageListModel detail = JSonUtils.parseObjectWithoutException(data.toJSONString(),
                    ImageListModel.class);
            if (null != detail) {
                List<BaseImageInfo> infos = detail.getImageList();
                if (null != infos && !infos.isEmpty()) {
                    for (BaseImageInfo inf : infos) {
                        array.add(inf.getUrl());
                    }
                }
            }
        }
        return array;
    }

    /**
     * Adapts HttpRequestListener callbacks to one of four views: each constructor stores the
     * progress view plus exactly one other view and records a type, and both callbacks switch on
     * that type so only the stored view is used.
     */
    private static class Listener extends HttpRequestListener {

        private static final int TYPE_APPLY = 1;
        private static final int TYPE_DETAIL = 2;
        private static final int TYPE_CANCEL = 3;
        private static final int TYPE_LIST = 4;

        /**
         * Set only by the constructors; it tells which of the four view fields is non-null.
         */
        private int type;

        private Presenter.ProgressView progressView;
        private Presenter.SubmitView submitView;
        private Presenter.OrderDetailView detailView;
        private Presenter.CancelOrderView cancelOrderView;
        private Presenter.OrderListView orderListView;

        Listener(Presenter.ProgressView progressView, Presenter.SubmitView submitView) {
            this.progressView = progressView;
            this.submitView = submitView;
            type = TYPE_APPLY;
        }

        Listener(Presenter.ProgressView progressView, Presenter.OrderDetailView detailView) {
            this.progressView = progressView;
            this.detailView = detailView;
            type = TYPE_DETAIL;
        }

        Listener(Presenter.ProgressView progressView, Presenter.CancelOrderView cancelOrderView) {
            this.progressView = progressView;
            this.cancelOrderView = cancelOrderView;
            type = TYPE_CANCEL;
        }

        Listener(Presenter.ProgressView progressView, Presenter.OrderListView orderListView) {
            this.progressView = progressView;
            this.orderListView = orderListView;
            type = TYPE_LIST;
        }


        @Override
        public void onSuccess(String result) {
            // Hidden before dispatch, as in onFailure, so the spinner shown by the calling method
            // is cleared on either outcome.
            progressView.hideLoading();
            switch (type) {
                case TYPE_APPLY:
                    // A submit counts as successful only when the response has a data object; its
                    // orderId string is passed on, otherwise the view gets a fixed error message.
                    JSONObject data = EvtarioHttpRequestUtil.parseDataObject(result);
                    if (data != null)
                        submitView.onSubmitSuccess(data.getString("orderId"));
                    else
                        submitView.onSubmitFailure("数据有误！");
                    break;
                case TYPE_DETAIL:
                    // Detail and list payloads are parsed by Presenter's static converters; a
                    // cancel success carries no payload.
                    detailView.onGetDetailSuccess(Presenter.convert2Detail(result));
                    break;
                case TYPE_CANCEL:
                    cancelOrderView.onCancelSuccess();
                    break;
                case TYPE_LIST:
                    orderListView.onGetOrderListSuccess(Presenter.convert2OrderList(result));
                    break;
            }
        }

        @Override
        public boolean onFailure(int code, String message) {
            progressView.hideLoading();
            switch (type) {
                case TYPE_APPLY:
                    submitView.onSubmitFailure(message);
                    break;
                case TYPE_DETAIL:
                    detailView.onGetDetailFailure(message);
                    break;
                case TYPE_CANCEL:
                    cancelOrderView.onCancelFailure(message);
                    break;
                case TYPE_LIST:
                    orderListView.onGetOrderListFailure(message);
                    break;
            }
            // Returns true to HttpRequestListener after every branch has passed the message to its
            // view.
            return true;
        }
    }

    /**
     * Target type for convert's JSON parse; fastjson fills imageList through the setter from the
     * data object's imageList key.
     */
    private static class ImageListModel {
        private List<BaseImageInfo> imageList;

        public List<BaseImageInfo> getImageList() {
            return imageList;
        }

        public void setImageList(List<BaseImageInfo> imageList) {
            this.imageList = imageList;
        }
    }
}
