/*
 * Sends payment-voucher requests over two paths and turns each reply into a call on
 * OnGetPaymentChannelsListener. The plain variant hands the fields and the current user token to
 * EvtarioHttpRequestUtil. The picture variant builds a JSON object string by hand and uploads it
 * with the pictures through EvtarioRestClientUtil. Two small adapter classes map each HTTP
 * library's callbacks onto onGetPaymentVoucherSuccess or onGetPaymentVoucherFailure, always with a
 * string.
 */
package com.health.patient.paymentchannels.presenter;

import android.content.Context;

import com.health.im.AppSharedPreferencesHelper;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.seldavio.http.EvtarioHttpRequestUtil;
import com.seldavio.http.EvtarioRestClientUtil;
import com.seldafen.http.HttpRequestListener;

import cz.msebera.android.httpclient.Header;

import java.nio.charset.Charset;
import java.util.ArrayList;

public class PaymentChannelsInteractorImpl implements PaymentChannelsInteractor {

    private final EvtarioHttpRequestUtil mRequest;
    private final EvtarioRestClientUtil mRestClient;

    public PaymentChannelsInteractorImpl(Context context) {
        mRequest = new EvtarioHttpRequestUtil(context);
        mRestClient = new EvtarioRestClientUtil(context);
    }

    @Override
    public void getPaymentVoucher(String toUserId, String consult_type, String description,
                                  String telephone, String channelId, String orderId,
                                  OnGetPaymentChannelsListener listener) {
        // The current user token is read at call time and sent along with the order fields.
        mRequest.getPaymentVoucher(toUserId, consult_type, description, telephone, channelId, orderId,
                AppSharedPreferencesHelper.getCurrentUserToken(), new GetPaymentVoucherHttpRequestListener(listener));
    }

    @Override
    public void getPaymentVoucher(String toUserId, String consult_type, String description,
                                  String telephone, String channelId, String orderId,
                                  ArrayList<String> listPictures,
                                  OnGetPaymentChannelsListener listener) {
        // Keys are fixed and every value goes through escapeJson first. String.format prints a
        // null argument as the text null, so a null orderId yields "order_id":"null", a quoted
        // string rather than a JSON null; a description He said "hi" becomes He said \"hi\".
        String orderJsonObject = String.format("{\"%s\":\"%s\",\"%s\":\"%s\",\"%s\":\"%s\",\"%s\":\"%s\",\"%s\":\"%s\",\"%s\":\"%s\"}",
                "doctor_guid", escapeJson(toUserId),
                "description", escapeJson(description),
                "telephone", escapeJson(telephone),
                "channel_id", escapeJson(channelId),
                "consult_type", escapeJson(consult_type),
                "order_id", escapeJson(orderId));

        mRestClient.uploadPictureWithParam(String.valueOf(41),
                "orderAdvice",
                listPictures, orderJsonObject,
                new GetPaymentVoucherHttpResponseHandler(listener));
    }

    /**
     * Escapes a value for use inside a JSON string literal; null stays null.
     */
    private static String escapeJson(String value) {
        if (value == null) {
            return null;
        }
        // Backslashes must be doubled before quotes are escaped. a"b becomes a\"b, but escaping
        // quotes first would give a\"b and then a\\"b, which ends the string early.
        return value.replace("\\", "\\\\").replace("\"", "\\\"")
                .replace("\n", "\\n").replace("\r", "\\r");
    }

    private static final class GetPaymentVoucherHttpResponseHandler extends
            AsyncHttpResponseHandler {

        private final OnGetPaymentChannelsListener listener;

        GetPaymentVoucherHttpResponseHandler(OnGetPaymentChannelsListener listener) {
            this.listener = listener;
        }

        @Override
        public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
            // The body bytes are decoded as UTF-8 and passed on unparsed.
            String response = new String(responseBody, Charset.forName("UTF-8"));
            listener.onGetPaymentVoucherSuccess(response);
        }

        @Override
        public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
            // The fixed fallback message is used only when the body is null or empty; otherwise
            // the raw body text becomes the failure message.
            String errorMessage = "未知错误";
            if (responseBody != null && responseBody.length != 0) {
                String response = new String(responseBody, Charset.forName("UTF-8"));
                listener.onGetPaymentVoucherFailure(response);
            } else {
                listener.onGetPaymentVoucherFailure(errorMessage);
            }
        }
    }

    private static final class GetPaymentVoucherHttpRequestListener
            extends HttpRequestListener {

        private final OnGetPaymentChannelsListener listener;

        GetPaymentVoucherHttpRequestListener(OnGetPaymentChannelsListener listener) {
            this.listener = listener;
        }

        @Override
        public void onSuccess(String result) {
            listener.onGetPaymentVoucherSuccess(result);
        }

        @Override
        public boolean onFailure(int code, String message) {
            listener.onGetPaymentVoucherFailure(message);
            return true;
        }
    }
}
