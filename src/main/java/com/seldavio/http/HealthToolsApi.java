/*
 * Saves step-count records to the server and pages through saved records, using the same
 * func-keyed API base as the other request classes. Both calls register the listener, put a JSON
 * string under params and post with a token the caller supplies, rather than one read from stored
 * preferences.
 */
package com.seldavio.http;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.seldafen.http.HttpRequestListener;
import com.seldafen.http.HttpRequestUtil;
import com.seldafen.util.SystemFunction;

import java.util.HashMap;
import java.util.Map;

/**
 * 健康工具
 */
public class HealthToolsApi extends HttpRequestUtil {

    private static final String URL_METHOD_KEY = "func";

    /**
     * Method names here are instance fields, not static like the rest; their values name the
     * server operations for saving and reading step data.
     */
    private final String METHOD_SAVE_STEP_DATA   = "saveStepData";
    private final String METHOD_GET_STEP_DATA   = "getStepData";

    //步数
    public static final String PROTOCOL_KEY_STEP_DATA = "stepData";



    public HealthToolsApi(Context context) {
        super(context);
    }

    @Override
    public String getBaseUrl() {
        return SystemFunction.getEvtarioHost()+"api";
    }

    @Override
    protected String getMethodKey() {
        return URL_METHOD_KEY;
    }


    /**
     * 保存步数记录
     * @param paramsJsonStr 参数
     * @param currentUserToken 令牌
     * @param httpRequestListener 回调
     */
    public void saveStepRecords(String paramsJsonStr, String currentUserToken, HttpRequestListener httpRequestListener) {
        setRequestCallBack(httpRequestListener);
        // The caller's JSON string is forwarded unchanged, so it must already be in the format the
        // save endpoint expects.
        put("params",paramsJsonStr);
        doAsyncRequestPost(METHOD_SAVE_STEP_DATA, currentUserToken, httpRequestListener);
    }

    /**
     * 获取步数记录
     * @param pageIndex 页码
     * @param pageSize 每页数量
     * @param currentUserToken 令牌
     * @param httpRequestListener 回调
     */
    public void getStepHistoryRecords(int pageIndex, int pageSize,String  currentUserToken,HttpRequestListener httpRequestListener) {
        setRequestCallBack(httpRequestListener);
        HashMap<String,String> paramMap = new HashMap<>();
        paramMap.put("pageIndex",String.valueOf(pageIndex));
        paramMap.put("pageSize",String.valueOf(pageSize));
        // Paging values are sent as strings: pageIndex 2 and pageSize 15 produce
        // {"pageIndex":"2","pageSize":"15"} under params.
        encodeParamMap(paramMap);
        doAsyncRequestPost(METHOD_GET_STEP_DATA, currentUserToken, httpRequestListener);
    }

    private void encodeParamMap(Map paramMap) {
        put("params", JSONObject.toJSONString(paramMap, SerializerFeature.WriteNullStringAsEmpty, SerializerFeature.WriteNullListAsEmpty));
    }
}
