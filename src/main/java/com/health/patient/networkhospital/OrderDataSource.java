/*
 * Sends the diagnosis-order requests (apply, detail, cancel, list) as asynchronous POSTs through
 * the inherited HttpRequestUtil machinery, and uploads pictures through a separate
 * EvtarioRestClientUtil client. Each request method builds a map of named parameters, stores it as
 * one JSON string under "params" via encodeParamMap, then calls doAsyncRequestPost with a method
 * name and the current user's token, so results reach the caller's HttpRequestListener.
 * cancelCurRequest stops both the inherited request and the upload client.
 */
package com.health.patient.networkhospital;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.health.im.AppSharedPreferencesHelper;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.seldavio.http.EvtarioRestClientUtil;
import com.seldafen.http.HttpRequestListener;
import com.seldafen.http.HttpRequestUtil;
import com.seldafen.util.SystemFunction;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OrderDataSource extends HttpRequestUtil {
    /**
     * Handed to the base class by getMethodKey; the METHOD_* constants below are the names each
     * request passes to doAsyncRequestPost.
     */
    private static final String URL_METHOD_KEY = "func";
    private static final String METHOD_APPLY_DIAGNOSE = "diagnoseApply";
    private static final String PARAMS_APPLY_DIAGNOSE_DOCTOR_GUID = "doctorGuid";
    private static final String PARAMS_APPLY_DIAGNOSE_DESCRIBE = "symptom";
    private static final String PARAMS_APPLY_DIAGNOSE_IMAGES = "images";
    private static final String PARAMS_APPLY_DIAGNOSE_PATIENT_ID = "patientId";
    private static final String PARAMS_APPLY_DIAGNOSE_ID = "idCard";

    private static final String METHOD_CANCEL_DIAGNOSE = "diagnoseApplyCancel";
    private static final String PARAMS_CANCEL_DIAGNOSE_ORDER_ID = "orderId";

    private static final String METHOD_DIAGNOSE_DETAIL = "diagnoseApplyDetail";
    private static final String PARAMS_DIAGNOSE_DETAIL_ORDER_ID = "orderId";

    private static final String METHOD_DIAGNOSE_LIST = "diagnoseApplyList";
    private static final String PARAMS_DIAGNOSE_LIST_STATUS = "status";
    private static final String PARAMS_DIAGNOSE_LIST_PAGE_INDEX = "pageNum";
    private static final String PARAMS_DIAGNOSE_LIST_PAGE_SIZE = "pageSize";

    /**
     * Separate client used by uploadPictureWithParam and cancelled in cancelCurRequest; the POST
     * requests do not go through it.
     */
    private EvtarioRestClientUtil netWork;

    OrderDataSource(Context ctx) {
        super(ctx);
        // The upload client is built from the same Context as the base class, after super(ctx) has
        // run as Java requires.
        netWork = new EvtarioRestClientUtil(ctx);
    }

    @Override
    public String getBaseUrl() {
        // The host and "api" are joined with no separator, so any slash between them must already
        // end the host string.
        return SystemFunction.getEvtarioHost() + "api";
    }

    @Override
    protected String getMethodKey() {
        return URL_METHOD_KEY;
    }

    public void apply(
            String doctorGuid, String describe, List<String> urls, String patientId,
            String idCard, HttpRequestListener httpRequestListener) {
        HashMap<String, Object> paramMap = new HashMap<>();
        paramMap.put(PARAMS_APPLY_DIAGNOSE_DOCTOR_GUID, doctorGuid);
        paramMap.put(PARAMS_APPLY_DIAGNOSE_DESCRIBE, describe);
        // The images key is left out entirely when urls is null or empty, rather than sent as an
        // empty array.
        if (null != urls && !urls.isEmpty()) {
            // Round-tripping through JSON.toJSONString and parseArray turns the List into a
            // fastjson JSONArray, so it nests as a real array inside the params JSON.
            paramMap.put(PARAMS_APPLY_DIAGNOSE_IMAGES,
                    JSONArray.parseArray(JSON.toJSONString(urls)));
        }
        paramMap.put(PARAMS_APPLY_DIAGNOSE_PATIENT_ID, patientId);
        paramMap.put(PARAMS_APPLY_DIAGNOSE_ID, idCard);
        // Params are stored through put before the post is issued, the same order every request
        // method in this class follows.
        encodeParamMap(paramMap);
        // The token is read from shared preferences on every request, so a change of user applies
        // from the next call on.
        doAsyncRequestPost(METHOD_APPLY_DIAGNOSE, AppSharedPreferencesHelper.getCurrentUserToken(),
                httpRequestListener);
    }

    public void getDetail(String orderId, HttpRequestListener httpRequestListener) {
        // Detail and cancel both send the id under the same key, orderId, each as a one-entry map.
        HashMap<String, String> paramMap = new HashMap<>();
        paramMap.put(PARAMS_DIAGNOSE_DETAIL_ORDER_ID, orderId);
        encodeParamMap(paramMap);
        doAsyncRequestPost(METHOD_DIAGNOSE_DETAIL,
                AppSharedPreferencesHelper.getCurrentUserToken(),
                httpRequestListener);
    }

    public void cancelOrder(String orderId, HttpRequestListener httpRequestListener) {
        HashMap<String, String> paramMap = new HashMap<>();
        paramMap.put(PARAMS_CANCEL_DIAGNOSE_ORDER_ID, orderId);
        encodeParamMap(paramMap);
        doAsyncRequestPost(METHOD_CANCEL_DIAGNOSE,
                AppSharedPreferencesHelper.getCurrentUserToken(),
                httpRequestListener);
    }

    public void getDiagnoseList(int status, int pageIndex, int pageSize,
                                HttpRequestListener httpRequestListener) {
        // The int arguments are boxed into the Object map and written as JSON numbers; pageIndex
        // goes out under the name pageNum.
        HashMap<String, Object> paramMap = new HashMap<>();
        paramMap.put(PARAMS_DIAGNOSE_LIST_STATUS, status);
        paramMap.put(PARAMS_DIAGNOSE_LIST_PAGE_INDEX, pageIndex);
        paramMap.put(PARAMS_DIAGNOSE_LIST_PAGE_SIZE, pageSize);
        encodeParamMap(paramMap);
        doAsyncRequestPost(METHOD_DIAGNOSE_LIST,
                AppSharedPreferencesHelper.getCurrentUserToken(),
                httpRequestListener);
    }

    /**
     * Serializes the whole map into one JSON string stored under the single key "params", using
     * the WriteNullStringAsEmpty and WriteNullListAsEmpty features; for example orderId "42"
     * becomes params={"orderId":"42"}, and with several keys their order follows the HashMap.
     */
    private void encodeParamMap(Map paramMap) {
        put("params", JSONObject.toJSONString(paramMap,
                SerializerFeature.WriteNullStringAsEmpty, SerializerFeature.WriteNullListAsEmpty));
    }

    public void uploadPictureWithParam(String strApp, String function, List<String> files,
                                       AsyncHttpResponseHandler responseHandler) {
        // Uploads through the separate EvtarioRestClientUtil client with fixed extra arguments ""
        // and "3", not through the POST path above.
        netWork.uploadPictureWithParam(strApp, function, files, "", "3", responseHandler);
    }

    @Override
    public void cancelCurRequest() {
        // The inherited request is cancelled first, then the upload client, so a pending upload is
        // stopped as well as a pending POST.
        super.cancelCurRequest();
        netWork.cancelRequest();
    }
}
