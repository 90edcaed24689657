/*
 * Builds and sends the write-case HTTP requests. Each public method puts its arguments in a map
 * and serializes it as JSON into a single "params" field via put. It then posts asynchronously
 * under a method name with the current user token, and the given listener receives the outcome.
 * The base URL is the host followed by "api", and getMethodKey supplies "func" as the key for the
 * method name.
 */
package com.telrinia.writecase;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.health.im.AppSharedPreferencesHelper;
import com.seldafen.http.HttpRequestListener;
import com.seldafen.http.HttpRequestUtil;
import com.seldafen.util.SystemFunction;

import java.util.HashMap;
import java.util.Map;

// 网络请求
public class WriteCaseDataSource extends HttpRequestUtil {

    private static final String PARAMS_GET_WRITE_CASE_INFO_ORDER_ID = "orderId";
    private static final String METHOD_GET_WRITE_CASE_INFO = "getWriteCaseInfo";

    // 更新病例
    private static final String METHOD_UPDATE_WRITE_CASE_INFO = "updateWriteCaseInfo";
    private static final String PARAMS_UPDATE_WRITE_CASE_INFO_ORDER_ID = "orderId";
    private static final String PARAMS_UPDATE_WRITE_CASE_INFO_ORDER_STATE = "state";
    private static final String PARAMS_UPDATE_WRITE_CASE_INFO_ORDER_MAP = "infos";

    private static final String URL_METHOD_KEY = "func";
    WriteCaseDataSource(Context ctx) {
        super(ctx);
    }

    @Override
    public String getBaseUrl() {
        return SystemFunction.getEvtarioHost() + "api";
    }

    @Override
    protected String getMethodKey() {
        return URL_METHOD_KEY;
    }

    public void getWriteCaseInfo(String orderId, HttpRequestListener httpRequestListener) {
        HashMap paramMap = new HashMap();
        paramMap.put(PARAMS_GET_WRITE_CASE_INFO_ORDER_ID, orderId);
        // put is called first so the params field is already set when doAsyncRequestPost sends the
        // request.
        encodeParamMap(paramMap);
        doAsyncRequestPost(METHOD_GET_WRITE_CASE_INFO, AppSharedPreferencesHelper.getCurrentUserToken(),httpRequestListener);
    }

    public void updateWriteCaseInfo(String id, String state, Map<String, String> map, HttpRequestListener httpRequestListener) {
        HashMap paramMap = new HashMap();
        paramMap.put(PARAMS_UPDATE_WRITE_CASE_INFO_ORDER_ID, id);
        paramMap.put(PARAMS_UPDATE_WRITE_CASE_INFO_ORDER_STATE, state);
        // The map is nested as an object inside params, e.g.
        // {"orderId":"1","state":"2","infos":{...}}.
        paramMap.put(PARAMS_UPDATE_WRITE_CASE_INFO_ORDER_MAP, map);
        encodeParamMap(paramMap);
        doAsyncRequestPost(METHOD_UPDATE_WRITE_CASE_INFO, AppSharedPreferencesHelper.getCurrentUserToken(),httpRequestListener);
    }

    private void encodeParamMap(Map paramMap) {
        // The two serializer features ask fastjson to write null strings and null lists as empty
        // values instead of null.
        put("params", JSONObject.toJSONString(paramMap, SerializerFeature.WriteNullStringAsEmpty, SerializerFeature.WriteNullListAsEmpty));
    }
}
