/*
 * Builds the two HTTP requests the prescription screen needs on top of HttpRequestUtil: each packs
 * its parameters into one JSON string stored under params, then posts to the API base URL with the
 * method name and the current user's token, with getMethodKey supplying the key that carries the
 * method. diagnoseDetail hands its listener straight to the post call, while getDrugConfigList
 * first registers its listener through setRequestCallBack.
 */
package com.telrinia.prescription;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.health.im.AppSharedPreferencesHelper;
import com.seldafen.http.HttpRequestListener;
import com.seldafen.http.HttpRequestUtil;
import com.seldafen.util.SystemFunction;

import java.util.HashMap;
import java.util.Map;

public class PrescriptionDataSource extends HttpRequestUtil
{

    private static final String PARAMS_DIAGNOSE_DETAIL_ORDER_ID = "orderId";
    public static final String PROTOCOL_KEY_HOSPITAL_GUID = "hospital_guid";

    private static final String PROTOCOL_KEY_CONFIG_ID = "config_id";
    private static final String URL_METHOD_KEY = "func";

    //诊断详情
    private static final String METHOD_DIAGNOSE_DETAIL = "diagnoseDetail";
    private static final String METHOD_GET_HOSPITALCONFIGINFO = "getHospitalConfigInfo";

    PrescriptionDataSource(Context ctx)
    {
        super(ctx);
    }

    @Override
    public String getBaseUrl(){
        return SystemFunction.getEvtarioHost() + "api";
    }

    @Override
    protected String getMethodKey()
    {
        return URL_METHOD_KEY;
    }

    /**
     * 获取订单详情信息
     * @param orderId
     */
    public void diagnoseDetail(String orderId, HttpRequestListener httpRequestListener)
    {
        HashMap<String, String> paramMap = new HashMap<>();
        paramMap.put(PARAMS_DIAGNOSE_DETAIL_ORDER_ID, orderId);
        // The params entry must be set before the post call so the request carries it.
        encodeParamMap(paramMap);
        doAsyncRequestPost(METHOD_DIAGNOSE_DETAIL, AppSharedPreferencesHelper
                .getCurrentUserToken(), httpRequestListener);
    }


    public void getDrugConfigList(HttpRequestListener httpRequestListener)
    {
        setRequestCallBack(httpRequestListener);
        HashMap<String, String> paramMap = new HashMap<>();
        // The config id is fixed, and the hospital comes from the stored current hospital guid, so
        // this request does not depend on any order.
        paramMap.put(PROTOCOL_KEY_CONFIG_ID, "319");
        paramMap.put(PROTOCOL_KEY_HOSPITAL_GUID, AppSharedPreferencesHelper
                .getCurrentHospitalGuid());
        encodeParamMap(paramMap);
        doAsyncRequestPost(METHOD_GET_HOSPITALCONFIGINFO, AppSharedPreferencesHelper
                .getCurrentUserToken());
    }


    /**
     * Serializes the whole map into a single JSON string under the params key, so the server
     * receives one field rather than one per parameter.
     */
    private void encodeParamMap(Map paramMap)
    {
        put("params", JSONObject.toJSONString(paramMap,
                SerializerFeature.WriteNullStringAsEmpty,
                SerializerFeature.WriteNullListAsEmpty));
    }

}
