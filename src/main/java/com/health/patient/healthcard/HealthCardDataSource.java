/*
 * Sends the health-card requests of the patient app to a server. Every public method except
 * uploadPicture puts its arguments in a map, encodeParamMap turns that map into one JSON string
 * stored under "params", and doAsyncRequestPost posts it under a method name with the current
 * user's token, the reply going to the given HttpRequestListener. getBaseUrl and getMethodKey are
 * overrides that give the inherited request code its host path and the key ("func") that carries
 * the method name. uploadPicture instead uses the separate rest client made in the constructor and
 * reports to an AsyncHttpResponseHandler.
 */
package com.health.patient.healthcard;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.health.im.AppSharedPreferencesHelper;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.seldavio.http.EvtarioRestClientUtil;
import com.seldafen.http.HttpRequestListener;
import com.seldafen.http.HttpRequestUtil;
import com.seldafen.util.SystemFunction;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HealthCardDataSource extends HttpRequestUtil {
    // 创建就诊卡
    private final static String METHOD_CREATE_HEALTH_CARD = "createIdCardNative";
    /**
     * Parameter names of the create request; each becomes a key of the JSON object that
     * createHealthCard builds.
     */
    private final static String PARAMETER_CREATE_HEALTH_CARD_NAME = "idName";
    private final static String PARAMETER_CREATE_HEALTH_CARD_GENDER = "idGender";
    private final static String PARAMETER_CREATE_HEALTH_CARD_NATIONAL = "national";
    private final static String PARAMETER_CREATE_HEALTH_CARD_ID = "idNum";
    private final static String PARAMETER_CREATE_HEALTH_CARD_PHONE = "phoneNum";
    private final static String PARAMETER_CREATE_HEALTH_CARD_ADDRESS = "address";

    // 识别证件
    private final static String METHOD_READ_ID_CARD_INFO = "getIdCardInfoNative";
    private final static String PARAMETER_READ_ID_CARD_INFO_URL = "imgUrl";

    // 设置默认就诊卡
    private final static String METHOD_SET_DEFAULT_HEALTH_CARD = "setDefaultResidentsCard";
    /**
     * The set-default, details and remove requests all send the card under the same key card_id;
     * only the method name sent with them differs.
     */
    private final static String PARAMETER_SET_DEFAULT_HEALTH_CARD_CARD_ID = "card_id";
    // 获取就诊卡信息
    private final static String METHOD_GET_HEALTH_CARD_INFO = "residentsCardDetails";
    private final static String PARAMETER_GET_HEALTH_CARD_INFO_CARD_ID = "card_id";
    // 解除就诊卡
    private final static String METHOD_REMOVE_HEALTH_CARD = "relieveResidentsCard";
    private final static String PARAMETER_REMOVE_HEALTH_CARD_CARD_ID = "card_id";
    
    /**
     * The list request sends this method name with an empty params object.
     */
    private final static String METHOD_GET_HEALTH_CARD_LIST = "residentsCardList";
    private final static String URL_METHOD_KEY = "func";// url获取方法的key;
    /**
     * Rest client used only by uploadPicture; the other requests go through the inherited post
     * methods.
     */
    private EvtarioRestClientUtil netWork;
    // 系统可支持的最大的门禁或就诊卡的个数
    public static int MAX_HEALTH_CARD_COUNT = 5;

    public HealthCardDataSource(Context ctx) {
        super(ctx);
        // Made once per data source so that every uploadPicture call reuses the same client.
        netWork = new EvtarioRestClientUtil(ctx);
    }

    @Override
    public String getBaseUrl() {
        // Appends "api" directly to the host string; no separator is added here.
        return SystemFunction.getEvtarioHost() + "api";
    }

    @Override
    protected String getMethodKey() {
        return URL_METHOD_KEY;
    }

    private void encodeParamMap(Map paramMap) {
        // Stores the whole map as one JSON string under "params" through the inherited put, so it
        // has to run before doAsyncRequestPost. The two serializer features ask fastjson to write
        // null strings as empty strings and null lists as empty lists.
        put("params", JSONObject.toJSONString(paramMap, SerializerFeature.WriteNullStringAsEmpty,
                SerializerFeature.WriteNullListAsEmpty));
    }

    /**
     * 创建就诊卡
     * 
     * @param name
     * @param gender
     * @param national
     * @param id
     * @param phone
     * @param address
     * @param httpRequestListener
     */
    public void createHealthCard(String name, String gender, String national, String id, String phone,
            String address,
            HttpRequestListener httpRequestListener) {
        HashMap<String, String> paramMap = new HashMap<>();
        paramMap.put(PARAMETER_CREATE_HEALTH_CARD_NAME, name);
        paramMap.put(PARAMETER_CREATE_HEALTH_CARD_GENDER, gender);
        paramMap.put(PARAMETER_CREATE_HEALTH_CARD_NATIONAL, national);
        paramMap.put(PARAMETER_CREATE_HEALTH_CARD_ID, id);
        paramMap.put(PARAMETER_CREATE_HEALTH_CARD_PHONE, phone);
        paramMap.put(PARAMETER_CREATE_HEALTH_CARD_ADDRESS, address);
        // Called before the post so that the params are already set when the request is issued.
        encodeParamMap(paramMap);
        // The token is read at call time, not stored, so each request carries whatever token is
        // current when it is made.
        doAsyncRequestPost(METHOD_CREATE_HEALTH_CARD, AppSharedPreferencesHelper.getCurrentUserToken(),
                httpRequestListener);
    }

    /**
     * 读取证件信息
     * 
     * @param url
     * @param httpRequestListener
     */
    public void readIdCardInfo(String url, HttpRequestListener httpRequestListener) {
        HashMap<String, String> paramMap = new HashMap<>();
        paramMap.put(PARAMETER_READ_ID_CARD_INFO_URL, url);
        encodeParamMap(paramMap);
        doAsyncRequestPost(METHOD_READ_ID_CARD_INFO, AppSharedPreferencesHelper.getCurrentUserToken(),
                httpRequestListener);
    }

    public void uploadPicture(String filepath, AsyncHttpResponseHandler responseHandler) {
        // The app id is sent as text, together with the fixed action "uploadPictures" and an empty
        // string as the last text argument.
        String appId = String.valueOf(SystemFunction.getAppId());
        List<String> files = new ArrayList<>();
        // One file per call, wrapped in a one-element list because the client's upload method
        // takes a list.
        files.add(filepath);

        netWork.uploadPictureWithParam(appId, "uploadPictures", files, "", responseHandler);
    }

    /**
     * 获得就诊卡详细信息
     * 
     * @param healthCardId
     * @param httpRequestListener
     */
    public void getHealthCardInfo(String healthCardId, HttpRequestListener httpRequestListener) {
        HashMap<String, String> paramMap = new HashMap<>();
        paramMap.put(PARAMETER_GET_HEALTH_CARD_INFO_CARD_ID, healthCardId);
        encodeParamMap(paramMap);
        doAsyncRequestPost(METHOD_GET_HEALTH_CARD_INFO, AppSharedPreferencesHelper.getCurrentUserToken(),
                httpRequestListener);
    }

    /**
     * 设置默认就诊卡
     * 
     * @param healthCardId
     * @param httpRequestListener
     */
    public void setDefaultHealthCard(String healthCardId, HttpRequestListener httpRequestListener) {
        HashMap<String, String> paramMap = new HashMap<>();
        paramMap.put(PARAMETER_SET_DEFAULT_HEALTH_CARD_CARD_ID, healthCardId);
        encodeParamMap(paramMap);
        doAsyncRequestPost(METHOD_SET_DEFAULT_HEALTH_CARD, AppSharedPreferencesHelper.getCurrentUserToken(),
                httpRequestListener);
    }

    /**
     * 删除就诊卡
     * 
     * @param healthCardId
     * @param httpRequestListener
     */
    public void removeHealthCard(String healthCardId, HttpRequestListener httpRequestListener) {
        HashMap<String, String> paramMap = new HashMap<>();
        paramMap.put(PARAMETER_REMOVE_HEALTH_CARD_CARD_ID, healthCardId);
        encodeParamMap(paramMap);
        doAsyncRequestPost(METHOD_REMOVE_HEALTH_CARD, AppSharedPreferencesHelper.getCurrentUserToken(),
                httpRequestListener);
    }

    /**
     * 获取就诊卡列表
     * 
     * @param httpRequestListener
     */
    public void getHealthCardList(HttpRequestListener httpRequestListener) {
        HashMap<String, String> paramMap = new HashMap<>();
        // An empty map still goes through encodeParamMap, so the server receives params as the
        // JSON text {} rather than no params at all.
        encodeParamMap(paramMap);
        doAsyncRequestPost(METHOD_GET_HEALTH_CARD_LIST, AppSharedPreferencesHelper.getCurrentUserToken(),
                httpRequestListener);
    }

}
