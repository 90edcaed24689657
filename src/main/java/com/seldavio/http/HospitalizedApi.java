/*
 * Queries inpatient lists and basic inpatient information from the server through several endpoint
 * versions. Every method gathers its identifiers into a HashMap, serializes it to JSON under
 * params with encodeParamMap, and posts it with the caller's token and listener. The methods
 * differ in how they treat missing values: some leave a key out when its value is null or empty,
 * some send an empty string, and some pass the value through unchanged. getInPatientList also
 * chooses between two endpoint names based on a flag.
 */
package com.seldavio.http;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.seldafen.http.HttpRequestListener;
import com.seldafen.http.HttpRequestUtil;
import com.seldafen.util.SystemFunction;

import java.util.HashMap;
import java.util.Map;

/**
 * 住院费用
 */
public class HospitalizedApi extends HttpRequestUtil {

    private static final String URL_METHOD_KEY = "func";

    /**
     * Each endpoint version has its own method-name constant, and callers reach a given version
     * only through the Java method that uses it.
     */
    private static final String METHOD_GET_INPATIENT_BASIC_INFO_LIST = "getInPatientBasicInfoList";
    private static final String METHOD_GET_IN_PATIENT_LIST = "getInPatientList";
    private static final String METHOD_GET_IN_PATIENT_LIST_V1 = "getInPatientListV1";

    private static final String METHOD_GET_IN_PATIENT_BASIC_INFO_V1 = "getInPatientBascInfoV1";
    private static final String METHOD_GET_IN_PATIENT_BASIC_INFO_V2 = "getInPatientBasicInfoV2";

    private static final String METHOD_GET_IN_PATIENT_LIST_V2 = "getInPatientListV2";
    private static final String PROTOCOL_KEY_BILL_DATE = "billDate";
    private static final String PROTOCOL_KEY_INPATIENT_DATE = "inPatientDate";

    public HospitalizedApi(Context context) {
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
     * card_id, person_id, health_card_id, depositFlowNo and cardNo are added only when non-empty.
     * inPatientNo, billDate, inPatientDate and mobile are always present, with "" standing in for
     * null or empty input.
     */
    public void getInPatientListV2(String queryType,String cardId, String personId, String healthCardId, String inPatientNo, String depositFlowNo, String mobile, String identityCard,String billDate,String inPatientDate,int pageIndex,int pageSize,String currentUserToken, HttpRequestListener httpRequestListener) {
        setRequestCallBack(httpRequestListener);
        HashMap<String, String> paramMap = new HashMap<String, String>();

        paramMap.put("queryType", queryType);

        if (!TextUtils.isEmpty(cardId)) {
            paramMap.put("card_id", cardId);
        }
        if (!TextUtils.isEmpty(personId)) {
            paramMap.put("person_id", personId);
        }
        if (!TextUtils.isEmpty(healthCardId)) {
            paramMap.put("health_card_id", healthCardId);
        }

        // TextUtils.isEmpty treats null and "" alike, so either input becomes "" and the
        // inPatientNo key is always sent.
        paramMap.put("inPatientNo", TextUtils.isEmpty(inPatientNo) ? "" : inPatientNo);

        if (!TextUtils.isEmpty(depositFlowNo)) {
            paramMap.put("depositFlowNo", depositFlowNo);
        }
        // The identityCard argument is sent under the key cardNo, not under card_id, which carries
        // cardId.
        if (!TextUtils.isEmpty(identityCard)) {
            paramMap.put("cardNo", identityCard);
        }
        paramMap.put(PROTOCOL_KEY_BILL_DATE, TextUtils.isEmpty(billDate) ? "" : billDate);

        paramMap.put(PROTOCOL_KEY_INPATIENT_DATE, TextUtils.isEmpty(inPatientDate) ? "" : inPatientDate);

        paramMap.put("mobile", TextUtils.isEmpty(mobile) ? "" : mobile);
        paramMap.put("pageIndex", String.valueOf(pageIndex));
        // For example, with cardId null, billDate null and pageIndex 1, the JSON has no card_id
        // key, billDate "" and pageIndex "1".
        paramMap.put("pageSize", String.valueOf(pageSize));

        encodeParamMap(paramMap);

            doAsyncRequestPost(METHOD_GET_IN_PATIENT_LIST_V2, currentUserToken, httpRequestListener);

    }

    /**
     * onlyShowCard picks the endpoint: true posts to getInPatientList and false to
     * getInPatientListV1. The parameter map is identical either way, and inPatientNo is optional
     * here, unlike in getInPatientListV2.
     */
    public void getInPatientList(boolean onlyShowCard, String queryType, String cardId, String personId, String healthCardId, String inPatientNo, String depositFlowNo, String mobile, String identityCard,String billDate,int pageIndex,int pageSize,String currentUserToken, HttpRequestListener httpRequestListener) {
        setRequestCallBack(httpRequestListener);
        HashMap<String, String> paramMap = new HashMap<String, String>();

        paramMap.put("queryType", queryType);

        if (!TextUtils.isEmpty(cardId)) {
            paramMap.put("card_id", cardId);
        }
        if (!TextUtils.isEmpty(personId)) {
            paramMap.put("person_id", personId);
        }
        if (!TextUtils.isEmpty(healthCardId)) {
            paramMap.put("health_card_id", healthCardId);
        }
        if (!TextUtils.isEmpty(inPatientNo)) {
            paramMap.put("inPatientNo", inPatientNo);
        }

        if (!TextUtils.isEmpty(depositFlowNo)) {
            paramMap.put("depositFlowNo", depositFlowNo);
        }
        if (!TextUtils.isEmpty(identityCard)) {
            paramMap.put("cardNo", identityCard);
        }
        // billDate and mobile are put without an emptiness check, so a null or empty value goes
        // into the map as given, unlike the "" substitution in getInPatientListV2.
        paramMap.put(PROTOCOL_KEY_BILL_DATE,  billDate);

        paramMap.put("mobile", mobile);
        paramMap.put("pageIndex", String.valueOf(pageIndex));
        paramMap.put("pageSize", String.valueOf(pageSize));

        encodeParamMap(paramMap);
        if (onlyShowCard) {
            doAsyncRequestPost(METHOD_GET_IN_PATIENT_LIST, currentUserToken, httpRequestListener);
        } else {
            doAsyncRequestPost(METHOD_GET_IN_PATIENT_LIST_V1, currentUserToken, httpRequestListener);
        }
    }

    /**
     * Every key is always present because null or empty arguments are replaced by "", so the
     * server receives the same six keys on each call.
     */
    public void getInPatientBasicInfoList(String queryType, String personId, String inPatientNo, String depositFlowNo, String mobile, String identityCard,String currentUserToken,HttpRequestListener httpRequestListener) {
        setRequestCallBack(httpRequestListener);
        HashMap<String, String> paramMap = new HashMap<String, String>();

        paramMap.put("queryType", queryType);

        paramMap.put("person_id", TextUtils.isEmpty(personId) ? "" : personId);

        paramMap.put("inPatientNo", TextUtils.isEmpty(inPatientNo) ? "" : inPatientNo);

        paramMap.put("depositFlowNo", TextUtils.isEmpty(depositFlowNo) ? "" : depositFlowNo);

        paramMap.put("mobile", TextUtils.isEmpty(mobile) ? "" : mobile);

        paramMap.put("cardNo", TextUtils.isEmpty(identityCard) ? "" : identityCard);

        encodeParamMap(paramMap);

        doAsyncRequestPost(METHOD_GET_INPATIENT_BASIC_INFO_LIST, currentUserToken, httpRequestListener);


    }

    /**
     * Only health_card_id is optional; every other value, queryType included, goes into the map
     * unchanged even when null or empty.
     */
    public void getInPatientBasicInfoV1(String personId, String healthCardId, String inPatientNo, String depositFlowNo, String mobile, String identityCard, String queryType, String currentUserToken, HttpRequestListener httpRequestListener){
        setRequestCallBack(httpRequestListener);

        HashMap<String, String> paramMap = new HashMap<String, String>();
        paramMap.put("person_id", personId);
        if (!TextUtils.isEmpty(healthCardId)) {
            paramMap.put("health_card_id", healthCardId);
        }
        paramMap.put("inPatientNo", inPatientNo);
        paramMap.put("depositFlowNo", depositFlowNo);
        paramMap.put("mobile", mobile);
        paramMap.put("queryType", queryType);
        paramMap.put("cardNo", identityCard);
        encodeParamMap(paramMap);
        doAsyncRequestPost(METHOD_GET_IN_PATIENT_BASIC_INFO_V1, currentUserToken, httpRequestListener);
    }

    /**
     * Builds the same map as getInPatientBasicInfoV1 plus the inPatientDate key, passed through
     * unchanged, and posts it to the V2 basic-info endpoint.
     */
    public void getInPatientBasicInfoV2(String personId, String healthCardId, String inPatientNo, String depositFlowNo, String mobile, String identityCard, String queryType,String inPatientDate, String currentUserToken, HttpRequestListener httpRequestListener){
        setRequestCallBack(httpRequestListener);

        HashMap<String, String> paramMap = new HashMap<String, String>();
        paramMap.put("person_id", personId);
        if (!TextUtils.isEmpty(healthCardId)) {
            paramMap.put("health_card_id", healthCardId);
        }
        paramMap.put("inPatientNo", inPatientNo);
        paramMap.put("depositFlowNo", depositFlowNo);
        paramMap.put("mobile", mobile);
        paramMap.put("queryType", queryType);
        paramMap.put("cardNo", identityCard);
        paramMap.put(PROTOCOL_KEY_INPATIENT_DATE, inPatientDate);
        encodeParamMap(paramMap);
        doAsyncRequestPost(METHOD_GET_IN_PATIENT_BASIC_INFO_V2, currentUserToken, httpRequestListener);
    }

    private void encodeParamMap(Map paramMap) {
        // Each request class keeps its own copy of this serializer, so a change to the fastjson
        // features here affects only this class's requests.
        put("params", JSONObject.toJSONString(paramMap, SerializerFeature.WriteNullStringAsEmpty, SerializerFeature.WriteNullListAsEmpty));
    }

}
