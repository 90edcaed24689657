/*
 * Builds and sends the POST requests for third-party account binding: checking whether a QQ,
 * WeChat or Weibo id is bound, requesting an SMS confirmation code, binding with a phone number,
 * binding or unbinding directly, listing bound accounts and setting a password. Every public
 * method follows the same order. It registers the listener with setRequestCallBack, fills a fresh
 * map, and turns that map into one JSON string under the params key through encodeParamMap. It
 * then calls doAsyncRequestPost with a method name and, for all requests but getCheckMsg, the
 * current user token. Results arrive asynchronously through the listener.
 */
package com.health.patient.elnotro;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.health.im.AppSharedPreferencesHelper;
import com.seldafen.http.HttpRequestListener;
import com.seldafen.http.HttpRequestUtil;
import com.seldafen.util.SystemFunction;

import java.util.HashMap;
import java.util.Map;

public class ElnoTroApi extends HttpRequestUtil {

    /**
     * Supplied to the base class through getMethodKey. It matches the func entries in the method
     * notes below, each of which names the method sent with a request.
     */
    private static final String URL_METHOD_KEY="func";


    public ElnoTroApi(Context context) {
        super(context);
    }



    @Override
    public String getBaseUrl() {

        // The endpoint is the host from SystemFunction.getEvtarioHost with api appended directly;
        // no separator is added here.
        return SystemFunction.getEvtarioHost() + "api";
    }


    /******************************检验第三方账号是否绑定****************************************/
    private static final String METHOD_CHECK_HAD_BINDED = "checkHasBinded";
    private static final String PARAM__CHECK_HAD_BINDED_TYPE = "thirdPartyType";
    private static final String PARAM_CHECK_HAD_BINDED_ID = "thirdPartyId";

    @Override
    protected String getMethodKey(){
        return URL_METHOD_KEY;
    }

    /**
     * Serializes the whole map with fastjson into one JSON string and stores it under the single
     * params key, so no method puts individual fields itself. For example, type qq and id abc give
     * a params value holding thirdPartyType qq and thirdPartyId abc. The two features ask fastjson
     * to write null strings and lists as empty values. Because this stores into the inherited
     * request state, each method calls it before doAsyncRequestPost.
     */
    private void encodeParamMap(Map paramMap){
        put("params", JSONObject.toJSONString(paramMap,
                SerializerFeature.WriteNullStringAsEmpty,
                SerializerFeature.WriteNullListAsEmpty));
    }

    /**
     * func:	 checkHasBinded
     * thirdPartyType:	第三方类型，目前包括weixin, weibo, qq
     * thirdPartyId:	第三方用户ID，为相应第三方的openid。
     */

    public void checkThirdPartIsOk(String type, String id, HttpRequestListener httpRequestListener) {
        setRequestCallBack(httpRequestListener);
        Map paramMap = new HashMap();
        paramMap.put(PARAM__CHECK_HAD_BINDED_TYPE, type);
        paramMap.put(PARAM_CHECK_HAD_BINDED_ID, id);
        encodeParamMap(paramMap);
        // Sent with the current user token, as is every request in this class except getCheckMsg.
        doAsyncRequestPost(METHOD_CHECK_HAD_BINDED, AppSharedPreferencesHelper.getCurrentUserToken(), httpRequestListener);
    }


    /******************************获取验证码****************************************/
    private static final String METHOD_GET_CONFIRM_MSG = "retrieveConfirmCode";
    private static final String PARAM_GET_CONFIRM_MSG_TYPE = "operation";
    private static final String PARAM_GET_CONFIRM_MSG_MOBILE = "mobile";
    private static final String GET_CONFIRM_MSG_TYPE_LOGIN_CHECK = "login_link";

    /***
     func:	   retrieveConfirmCode
     mobile:	 手机号
     operation:	需要输入短信验证码的操作
     *************/
    public void getCheckMsg(String mobile, HttpRequestListener httpRequestListener) {
        setRequestCallBack(httpRequestListener);
        Map paramMap = new HashMap();
        paramMap.put(PARAM_GET_CONFIRM_MSG_MOBILE, mobile);
        // The operation is fixed to login_link, whatever the caller wants the code for.
        paramMap.put(PARAM_GET_CONFIRM_MSG_TYPE, GET_CONFIRM_MSG_TYPE_LOGIN_CHECK);
        encodeParamMap(paramMap);
        // Unlike the other requests, this passes an empty string in the token position and uses
        // the overload without a listener argument. Here the listener reaches the request only
        // through setRequestCallBack above.
        doAsyncRequestPost(METHOD_GET_CONFIRM_MSG, "");
    }


    /******************************绑定第三方账号****************************************/
    private static final String METHOD_CHECK_PHONE_NUMBER = "thirdPartyBindingOperation";
    private static final String PARAM_CHECK_PHONE_NUMBER_TYPE = "thirdPartyType";
    private static final String PARAM_CHECK_PHONE_NUMBER_OPEN_ID = "thirdPartyId";
    private static final String PARAM_CHECK_PHONE_NUMBER_NUM = "mobile";
    private static final String PARAM_CHECK_PHONE_NUMBER_CONFIRM_CODE = "confirmCode";
    private static final String PARAM_CHECK_PHONE_NUMBER_CONFIRM_OPERATOR_TYPE = "operatorType";
    /**
     * Values of operatorType for thirdPartyBindingOperation. checkAccountIsOk sends 1,
     * associateThirdPart sends 2 and unAssociateThirdPart sends 3, all under the same method name.
     */
    private static final String CHECK_PHONE_NUMBER_CONFIRM_OPERATOR_TYPE_REGISTER = "1";
    private static final String CHECK_PHONE_NUMBER_CONFIRM_OPERATOR_TYPE_BINDER = "2";
    private static final String CHECK_PHONE_NUMBER_CONFIRM_OPERATOR_TYPE_UNBINDER = "3";

    /**
     * Binds a third-party id together with a phone number and its SMS confirmation code, using
     * operatorType 1. It is the only one of the three thirdPartyBindingOperation calls that sends
     * mobile and confirmCode.
     */
    public void checkAccountIsOk(String thirdType, String thirdId, String mobile, String confirmCode, HttpRequestListener httpRequestListener) {
        setRequestCallBack(httpRequestListener);
        Map paramMap = new HashMap();
        paramMap.put(PARAM_CHECK_PHONE_NUMBER_TYPE, thirdType);
        paramMap.put(PARAM_CHECK_PHONE_NUMBER_OPEN_ID, thirdId);
        paramMap.put(PARAM_CHECK_PHONE_NUMBER_NUM, mobile);
        paramMap.put(PARAM_CHECK_PHONE_NUMBER_CONFIRM_CODE, confirmCode);
        paramMap.put(PARAM_CHECK_PHONE_NUMBER_CONFIRM_OPERATOR_TYPE, CHECK_PHONE_NUMBER_CONFIRM_OPERATOR_TYPE_REGISTER);
        encodeParamMap(paramMap);
        doAsyncRequestPost(METHOD_CHECK_PHONE_NUMBER, AppSharedPreferencesHelper.getCurrentUserToken(), httpRequestListener);
    }



    /***
     * 直接关联第三方账号
     * @param thirdType
     * @param thirdId
     * @param httpRequestListener
     */
    public void associateThirdPart(String thirdType, String thirdId,
                                                HttpRequestListener httpRequestListener) {
        setRequestCallBack(httpRequestListener);
        Map paramMap = new HashMap();
        paramMap.put(PARAM_CHECK_PHONE_NUMBER_TYPE, thirdType);
        paramMap.put(PARAM_CHECK_PHONE_NUMBER_OPEN_ID, thirdId);
        // operatorType 2 binds with only the type and the id, with no mobile or confirm code.
        paramMap.put(PARAM_CHECK_PHONE_NUMBER_CONFIRM_OPERATOR_TYPE, CHECK_PHONE_NUMBER_CONFIRM_OPERATOR_TYPE_BINDER);
        encodeParamMap(paramMap);
        doAsyncRequestPost(METHOD_CHECK_PHONE_NUMBER, AppSharedPreferencesHelper.getCurrentUserToken(), httpRequestListener);
    }


    /**
     * 取消第三方账号关联
     * @param thirdType
     * @param httpRequestListener
     */
    public void unAssociateThirdPart(String thirdType,
                                                  HttpRequestListener httpRequestListener) {
        setRequestCallBack(httpRequestListener);
        Map paramMap = new HashMap();
        paramMap.put(PARAM_CHECK_PHONE_NUMBER_TYPE, thirdType);
        // Only the type and operatorType 3 are sent; unbinding sends no id.
        paramMap.put(PARAM_CHECK_PHONE_NUMBER_CONFIRM_OPERATOR_TYPE, CHECK_PHONE_NUMBER_CONFIRM_OPERATOR_TYPE_UNBINDER);
        encodeParamMap(paramMap);
        doAsyncRequestPost(METHOD_CHECK_PHONE_NUMBER, AppSharedPreferencesHelper.getCurrentUserToken(), httpRequestListener);
    }

    /***
     * 获取各关联第三方信息
     */
    private static final String METHOD_GET_BINDER_COUNT_INFO = "getRelateAccountInfo";
    public void getAssociateInfo(HttpRequestListener httpRequestListener) {
        setRequestCallBack(httpRequestListener);
        Map paramMap = new HashMap();
        // The empty map still goes through encodeParamMap, so params is sent as the empty JSON
        // object {}.
        encodeParamMap(paramMap);
        doAsyncRequestPost(METHOD_GET_BINDER_COUNT_INFO, AppSharedPreferencesHelper.getCurrentUserToken(), httpRequestListener);
    }




    /******************************没有密码，为第三方账号设置手机和密码****************************************/
    private static final String METHOD_SET_PASSWORD_FOR_BINDER = "setPasswordForBinded";
    private static final String PARAM_SET_PASSWORD_FOR_BINDER_MOBILE = "mobile";
    private static final String PARAM_SET_PASSWORD_FOR_BINDER_PASSWORD = "password";
    private static final String PARAM_SET_PASSWORD_FOR_BINDER_THIRD_TYPE = "thirdPartyType";
    private static final String PARAM_SET_PASSWORD_FOR_BINDER_THIRD_ID = "thirdPartyId";

    /**
     * The key for this request is confirm_code, while thirdPartyBindingOperation sends its code
     * under confirmCode.
     */
    private static final String PARAM_SET_PASSWORD_FOR_BINDER_CONFIRM_CODE = "confirm_code";

    /***
     * 设置密码，将第三方帐号与手机号进行关联
     * <p>
     * func:	 setPasswordForBinded
     * token:	  令牌
     * mobile:	 手机号
     * thirdPartyType:	第三方类型
     * thirdPartyId:	第三方ID,为相应第三方的openid
     */
    public void setPassword(String mobile, String password, String thirdPartType, String thirdPartId, String confirmCode, HttpRequestListener httpRequestListener) {
        setRequestCallBack(httpRequestListener);
        Map paramMap = new HashMap();
        paramMap.put(PARAM_SET_PASSWORD_FOR_BINDER_MOBILE, mobile);
        paramMap.put(PARAM_SET_PASSWORD_FOR_BINDER_PASSWORD, password);
        paramMap.put(PARAM_SET_PASSWORD_FOR_BINDER_THIRD_TYPE, thirdPartType);
        paramMap.put(PARAM_SET_PASSWORD_FOR_BINDER_THIRD_ID, thirdPartId);
        paramMap.put(PARAM_SET_PASSWORD_FOR_BINDER_CONFIRM_CODE, confirmCode);
        encodeParamMap(paramMap);
        doAsyncRequestPost(METHOD_SET_PASSWORD_FOR_BINDER, AppSharedPreferencesHelper.getCurrentUserToken(), httpRequestListener);
    }
}
