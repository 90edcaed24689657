/*
 * Builds and sends inpatient requests to the API endpoint on the configured host. Each public
 * method fills a string map and has encodeParamMap serialize it into a single "params" entry
 * through the inherited put. It then calls doAsyncRequestPost with the method name and the current
 * user's token, and the reply goes to the listener. The method name is carried under the "func"
 * key that getMethodKey returns.
 */
package com.health.patient.hospitalizationbills;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.health.im.AppSharedPreferencesHelper;
import com.seldafen.http.HttpRequestListener;
import com.seldafen.http.HttpRequestUtil;
import com.seldafen.util.SystemFunction;

import java.util.HashMap;
import java.util.Map;

public class InPatientDataSource extends HttpRequestUtil {

    /**
     * 寻找URL中的KEY值, HTTP URL 中的 func
     */
    private static final String URL_METHOD_KEY = "func";

    /**
     * 方法名1:查询用户列表
     */
    private static final String METHOD_GET_LIST_BY_PERSON_ID = "getHosList";
    /**
     * Sent as the type value on every list request; callers cannot change it.
     */
    private static final String TYPE_GET_LIST_BY_PERSON_ID = "0";

    /**
     * 参数名1:person_id
     */
    private static final String PARAM_GET_LIST_BY_PERSON_ID_PERSON_ID = "person_id";

    /**
     * 参数名3:pageIndex(当前分页页码)
     */
    private static final String PARAM_GET_LIST_BY_PERSON_ID_PAGE_INDEX = "pageIndex";

    /**
     * 参数名4:pageCount(一页的条数)
     */
    private static final String PARAM_GET_LIST_BY_PERSON_ID_ITEM_COUNT = "pageCount";

    /**
     * 参数名5:type
     */
    private static final String PARAM_GET_LIST_BY_PERSON_ID_TYPE = "type";


    /**
     * 查询用户的基本信息
     */
    private static final String METHOD_GET_PATIENT_BASIC_INFO = "getInPatientBasicInfoV2";
    private static final String PARAM_GET_PATIENT_BASIC_INFO_INPATIENT_ID = "inPatientNo";

    /**
     * 方法名3:查询用户的住院信息
     */
    private static final String METHOD_GET_INPATIENT_DETAIL = "getInPatientAllList";
    /**
     * The basic-info query and the detail query both send the inpatient number under the same
     * inPatientNo key.
     */
    private static final String PARAM_GET_INPATIENT_DETAIL_INPATIENT_ID = "inPatientNo";
    private static final String PARAM_GET_INPATIENT_DETAIL_DATE = "billDate";

    public InPatientDataSource(Context _context) {
        super(_context);
    }

    @Override
    public String getBaseUrl() {
        // "api" is appended to the host string directly, with no separator added.
        return SystemFunction.getEvtarioHost() + "api";
    }

    @Override
    protected String getMethodKey() {
        return URL_METHOD_KEY;
    }


    /**
     * 方法注释:加入公共参数
     *
     * @param paramMap 需要转换的参数列表
     */
    private void encodeParamMap(Map paramMap) {
        // The whole map becomes one JSON string value, serialized with fastjson's
        // WriteNullStringAsEmpty and WriteNullListAsEmpty features.
        put("params", JSONObject.toJSONString(paramMap, SerializerFeature.WriteNullStringAsEmpty, SerializerFeature.WriteNullListAsEmpty));
    }

    public void getInPatientBillList(String personId, String healthCardId, String pageIndex, String pageCount, HttpRequestListener listener) {
        HashMap<String, String> paramMap = new HashMap<String, String>();
        paramMap.put(PARAM_GET_LIST_BY_PERSON_ID_PERSON_ID, personId);

        // health_card_id is sent only when non-empty, so a missing card leaves the key out rather
        // than sending a blank value.
        if (!TextUtils.isEmpty(healthCardId)) {
            paramMap.put("health_card_id", healthCardId);
        }

        // The page index and count are passed through as the strings given.
        paramMap.put(PARAM_GET_LIST_BY_PERSON_ID_PAGE_INDEX, pageIndex);
        paramMap.put(PARAM_GET_LIST_BY_PERSON_ID_ITEM_COUNT, pageCount);
        paramMap.put(PARAM_GET_LIST_BY_PERSON_ID_TYPE, TYPE_GET_LIST_BY_PERSON_ID);

        encodeParamMap(paramMap);
        doAsyncRequestPost(METHOD_GET_LIST_BY_PERSON_ID, AppSharedPreferencesHelper.getCurrentUserToken(), listener);
    }

    public void getPatientInfo(String inPatientId, HttpRequestListener listener) {
        HashMap<String, String> paramMap = new HashMap<String, String>();
        paramMap.put(PARAM_GET_PATIENT_BASIC_INFO_INPATIENT_ID, inPatientId);
        // The basic-info query fixes queryType at "3".
        paramMap.put("queryType", "3");
        encodeParamMap(paramMap);
        doAsyncRequestPost(METHOD_GET_PATIENT_BASIC_INFO, AppSharedPreferencesHelper.getCurrentUserToken(), listener);
    }

    /**
     * 获取用户的住院费用等信息的一个列表
     */
    public void getInHosInfo(String inPatientId, String billDate, HttpRequestListener listener) {
        HashMap<String, String> paramMap = new HashMap<String, String>();
        paramMap.put(PARAM_GET_INPATIENT_DETAIL_INPATIENT_ID, inPatientId);

        // Without a bill date the key is left out, so the request carries only the inpatient
        // number.
        if (!TextUtils.isEmpty(billDate)) {
            paramMap.put(PARAM_GET_INPATIENT_DETAIL_DATE, billDate);
        }

        encodeParamMap(paramMap);
        doAsyncRequestPost(METHOD_GET_INPATIENT_DETAIL, AppSharedPreferencesHelper.getCurrentUserToken(), listener);
    }

}
