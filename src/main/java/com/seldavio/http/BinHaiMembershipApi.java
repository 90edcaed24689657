/*
 * Wraps the membership and consultation endpoints of a server API as asynchronous POST calls,
 * built on the inherited HttpRequestUtil machinery. Each public method first registers the
 * caller's listener. It then places a JSON string on this instance under the key params and calls
 * doAsyncRequestPost with a server method name from the constants below, plus the token stored for
 * the current user. Most methods build a small HashMap and serialize it through encodeParamMap.
 * The order-generating and info-saving methods instead forward a JSON string the caller has
 * already built. The two overrides give the inherited request code a host-based URL and the key
 * string func.
 */
package com.seldavio.http;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.health.im.AppSharedPreferencesHelper;
import com.seldafen.http.HttpRequestListener;
import com.seldafen.http.HttpRequestUtil;
import com.seldafen.util.SystemFunction;

import java.util.HashMap;
import java.util.Map;

public class BinHaiMembershipApi extends HttpRequestUtil {

    /**
     * The same func value is returned by getMethodKey in each request class of this package, so
     * all of them share one method-key convention.
     */
    private final static String URL_METHOD_KEY = "func";

    /**
     * Server method names passed as the first argument of doAsyncRequestPost; changing a value
     * changes which server operation a call reaches, while the Java method names stay the same.
     */
    private static final String METHOD_GET_ADVERTISEMENT_INFO = "getAdvertisementInfo";
    private static final String METHOD_SEARCH_IN_CHARGE_DOCTORS = "getAvailableDoctorList";
    private static final String METHOD_SIGN_IN_CHARGE_DOCTOR = "signInChargeOfTheDoctor";
    private static final String METHOD_GET_AVAILABLE_MEMBERSHIP_CARDS = "getAvailableMembershipCards";
    //电话咨询
    private static final String METHOD_TELEPHONE_CONSULT = "telephoneConsult";
    //面诊咨询
    private static final String METHOD_FACE_CONSULT = "faceConsultInfo";
    //图文咨询
    private static final String METHOD_IMAGETEXT_CONSULT = "imageTextConsultInfo";
    //确认订单
    private static final String METHOD_TELEPHONE_CONSULT_CONFIRM_ORDER = "telephoneConsultConfirmOrder";
    private static final String METHOD_FACE_CONSULT_CONFIRM_ORDER = "faceConsultConfirmOrder";
    private static final String METHOD_IMAGETEXT_CONSULT_CONFIRM_ORDER = "imageTextConsultConfirmOrder";
    //生成订单
    private static final String METHOD_GENERATE_PHONE_CONSULTATION_ORDER = "generatePhoneConsultationOrder";
    private static final String METHOD_GENERATE_FACE_CONSULTATION_ORDER = "generateFaceConsultationOrder";
    private static final String METHOD_GENERATE_IMAGETEXT_CONSULTATION_ORDER = "generateImageTextConsultationOrder";
    //患者获取订单详情
    private static final String METHOD_PATIENT_GET_TC_DETAILS = "patientGetTelephoneConsultationDetails";
    private static final String METHOD_PATIENT_GET_FACE_DETAILS = "patientGetFaceConsultationDetails";
    private static final String METHOD_PATIENT_GET_IMAGETEXT_DETAILS = "patientGetImageTextConsultationDetails";
    //医生获取订单详情
    private static final String METHOD_DOCTOR_GET_TC_DETAILS = "doctorGetTelephoneConsultationDetails";
    private static final String METHOD_DOCTOR_GET_FACE_DETAILS = "doctorGetFaceConsultationDetails";
    private static final String METHOD_DOCTOR_GET_IMAGETEXT_DETAILS = "doctorGetImageTextConsultationDetails";
    //获取图文建议及回访信息
    private static final String METHOD_DOCTOR_GET_IMAGETEXT_FEEDBACK_INFO = "imageTextFeedBackInfo";
    private static final String METHOD_DOCTOR_GET_IMAGETEXT_FEEDBACK = "doctorImageTextInfoFeedback";
    //医生呼叫患者
    private static final String METHOD_CONF_CALL = "confCall";
    //完成服务
    private static final String METHOD_DEAL_OPERATOR = "dealOperator";

    /**
     * Keys written into the params JSON object; the right id key is public, so other classes can
     * refer to the same key name.
     */
    private static final String PROTOCOL_KEY_MEMBERSHIP_CARD_ID = "memberShipCardId";
    public static final String PROTOCOL_KEY_RIGHT_ID = "rightId";

    /**
     * Shared by the six order-detail lookups and the image-text feedback lookup, which all send a
     * single orderId entry.
     */
    private static final String PROTOCOL_KEY_ORDER_ID = "orderId";

    public BinHaiMembershipApi(Context context) {
        super(context);
    }

    @Override
    public String getBaseUrl() {
        // Appends the literal api directly to whatever getEvtarioHost returns, with no separator
        // added, so any slash between host and path must already end the host value.
        return SystemFunction.getEvtarioHost()+"api";
    }

    @Override
    protected String getMethodKey() {
        return URL_METHOD_KEY;
    }

    /**
     * 获取广告信息
     * @param httpRequestListener 回调
     */
    public void getAdvertisingInfo(final HttpRequestListener httpRequestListener) {
        setRequestCallBack(httpRequestListener);
        // Unlike the other methods, nothing is passed to put here; only the method name and token
        // are given to the post call.
        doAsyncRequestPost(METHOD_GET_ADVERTISEMENT_INFO, getToken(), httpRequestListener);
    }


    /**
     * 搜索负责医生
     * @param privilegeId 特权id，为-1时不传
     * @param keyword 关键字
     * @param pageIndex 页码
     * @param pageSize 每页数量
     * @param httpRequestListener 回调
     */
    public void searchInChargeDoctors(int privilegeId, String keyword, int pageIndex, int pageSize, HttpRequestListener httpRequestListener) {
        // The listener is registered on this instance before the request and also passed to
        // doAsyncRequestPost, the same pattern every method in this class follows.
        setRequestCallBack(httpRequestListener);

        HashMap<String, String> paramMap = new HashMap<String, String>();

        // -1 means no privilege filter: searchInChargeDoctors(-1, "li", 1, 20) sends keyword "li",
        // pageIndex "1" and pageSize "20" with no privilegeId key, while privilegeId 5 would add
        // "privilegeId":"5".
        if (privilegeId != -1) {
            paramMap.put("privilegeId", String.valueOf(privilegeId));
        }
        paramMap.put("keyword", keyword);
        // Integers are converted with String.valueOf, so the server receives quoted strings such
        // as "20" rather than JSON numbers.
        paramMap.put("pageIndex", String.valueOf(pageIndex));
        paramMap.put("pageSize", String.valueOf(pageSize));

        // The map reaches the request only through put inside encodeParamMap, because
        // doAsyncRequestPost itself receives just the method name, token and listener; this step
        // therefore has to come before the post.
        encodeParamMap(paramMap);
        doAsyncRequestPost(METHOD_SEARCH_IN_CHARGE_DOCTORS, getToken(), httpRequestListener);
    }

    /**
     * 签约负责医生
     * @param doctorGuid 负责医生id
     * @param membershipCardId 使用的会员卡id
     * @param rightId 使用的特权的id
     * @param httpRequestListener 回调
     */
    public void signInChargeDoctor(String doctorGuid, String membershipCardId, String rightId, HttpRequestListener httpRequestListener) {
        setRequestCallBack(httpRequestListener);

        HashMap<String, String> paramMap = new HashMap<String, String>();

        // The doctor id goes under the snake-case key doctor_guid here and in the card,
        // telephone-consult and telephone-confirm calls, whereas the face and image-text methods
        // use doctorGuid.
        paramMap.put("doctor_guid", doctorGuid);
        paramMap.put(PROTOCOL_KEY_MEMBERSHIP_CARD_ID, membershipCardId);
        // membershipCardId and rightId are put as given, so a null argument still creates the key
        // in the map.
        paramMap.put(PROTOCOL_KEY_RIGHT_ID, rightId);

        encodeParamMap(paramMap);
        doAsyncRequestPost(METHOD_SIGN_IN_CHARGE_DOCTOR, getToken(), httpRequestListener);
    }

    /**
     * 获取可用的会员卡信息
     */
    public void getAvailableMembershipCards(String doctorGuid, HttpRequestListener httpRequestListener) {
        setRequestCallBack(httpRequestListener);

        HashMap<String, String> paramMap = new HashMap<String, String>();
        paramMap.put("doctor_guid", doctorGuid);
        encodeParamMap(paramMap);
        doAsyncRequestPost(METHOD_GET_AVAILABLE_MEMBERSHIP_CARDS, getToken(), httpRequestListener);
    }

    /**
     * 获取电话咨询详情
     */
    public void getTelephoneConsultInfo(String doctorGuid, HttpRequestListener httpRequestListener) {
        setRequestCallBack(httpRequestListener);

        HashMap<String, String> paramMap = new HashMap<String, String>();
        paramMap.put("doctor_guid", doctorGuid);
        encodeParamMap(paramMap);
        doAsyncRequestPost(METHOD_TELEPHONE_CONSULT, getToken(), httpRequestListener);
    }


    /**
     * 获取面诊咨询详情
     */
    public void getFaceConsultInfo(String doctorGuid, HttpRequestListener httpRequestListener) {
        setRequestCallBack(httpRequestListener);

        HashMap<String, String> paramMap = new HashMap<String, String>();
        // Face consultation sends the doctor id under the camel-case key doctorGuid, not
        // doctor_guid.
        paramMap.put("doctorGuid", doctorGuid);
        encodeParamMap(paramMap);
        doAsyncRequestPost(METHOD_FACE_CONSULT, getToken(), httpRequestListener);
    }

    /**
     * 获取图文咨询详情
     */
    public void getImageTextConsultInfo(String doctorGuid, HttpRequestListener httpRequestListener) {
        setRequestCallBack(httpRequestListener);

        HashMap<String, String> paramMap = new HashMap<String, String>();
        paramMap.put("doctorGuid", doctorGuid);
        encodeParamMap(paramMap);
        doAsyncRequestPost(METHOD_IMAGETEXT_CONSULT, getToken(), httpRequestListener);
    }

    /**
     * 确认电话咨询订单
     */
    public void confirmTelephoneConsultOrder(String doctorGuid, HttpRequestListener httpRequestListener) {
        setRequestCallBack(httpRequestListener);

        HashMap<String, String> paramMap = new HashMap<String, String>();
        paramMap.put("doctor_guid", doctorGuid);
        encodeParamMap(paramMap);
        doAsyncRequestPost(METHOD_TELEPHONE_CONSULT_CONFIRM_ORDER, getToken(), httpRequestListener);
    }

    /**
     * 确认面诊咨询订单
     */
    public void confirmFaceConsultOrder(String doctorGuid, HttpRequestListener httpRequestListener) {
        setRequestCallBack(httpRequestListener);

        HashMap<String, String> paramMap = new HashMap<String, String>();
        paramMap.put("doctorGuid", doctorGuid);
        encodeParamMap(paramMap);
        doAsyncRequestPost(METHOD_FACE_CONSULT_CONFIRM_ORDER, getToken(), httpRequestListener);
    }

    /**
     * 确认图文咨询订单
     */
    public void confirmImageTextConsultOrder(String doctorGuid, HttpRequestListener httpRequestListener) {
        setRequestCallBack(httpRequestListener);

        HashMap<String, String> paramMap = new HashMap<String, String>();
        // The image-text confirmation also uses doctorGuid, matching the face methods rather than
        // the telephone one.
        paramMap.put("doctorGuid", doctorGuid);
        encodeParamMap(paramMap);
        doAsyncRequestPost(METHOD_IMAGETEXT_CONSULT_CONFIRM_ORDER, getToken(), httpRequestListener);
    }

    /**
     * 生成电话咨询订单
     */
    public void generatePhoneConsultationOrder(String paramsJsonStr, HttpRequestListener httpRequestListener) {
        setRequestCallBack(httpRequestListener);
        // The caller's string is forwarded unchanged with no encodeParamMap step, so it must
        // already be the complete JSON text the endpoint expects.
        put("params",paramsJsonStr);
        doAsyncRequestPost(METHOD_GENERATE_PHONE_CONSULTATION_ORDER, getToken(), httpRequestListener);
    }

    /**
     * 生成面诊咨询订单
     */
    public void generateFaceConsultationOrder(String paramsJsonStr, HttpRequestListener httpRequestListener) {
        setRequestCallBack(httpRequestListener);
        put("params",paramsJsonStr);
        doAsyncRequestPost(METHOD_GENERATE_FACE_CONSULTATION_ORDER, getToken(), httpRequestListener);
    }

    /**
     * 生成图文咨询订单
     */
    public void generateImageTextConsultationOrder(String paramsJsonStr, HttpRequestListener httpRequestListener) {
        setRequestCallBack(httpRequestListener);
        put("params",paramsJsonStr);
        doAsyncRequestPost(METHOD_GENERATE_IMAGETEXT_CONSULTATION_ORDER, getToken(), httpRequestListener);
    }

    /**
     * 患者获取电话订单详情
     */
    public void patientGetTCOrderDetails(String orderId, HttpRequestListener httpRequestListener) {
        setRequestCallBack(httpRequestListener);

        HashMap<String, String> paramMap = new HashMap<String, String>();
        // The patient and doctor detail lookups build an identical one-entry map; only the method
        // name passed to the post distinguishes them.
        paramMap.put(PROTOCOL_KEY_ORDER_ID, orderId);
        encodeParamMap(paramMap);
        doAsyncRequestPost(METHOD_PATIENT_GET_TC_DETAILS, getToken(), httpRequestListener);
    }

    /**
     * 患者获取面诊订单详情
     */
    public void patientGetFaceOrderDetails(String orderId, HttpRequestListener httpRequestListener) {
        setRequestCallBack(httpRequestListener);

        HashMap<String, String> paramMap = new HashMap<String, String>();
        paramMap.put(PROTOCOL_KEY_ORDER_ID, orderId);
        encodeParamMap(paramMap);
        doAsyncRequestPost(METHOD_PATIENT_GET_FACE_DETAILS, getToken(), httpRequestListener);
    }

    /**
     * 患者获取图文订单详情
     */
    public void patientGetImageTextOrderDetails(String orderId, HttpRequestListener httpRequestListener) {
        setRequestCallBack(httpRequestListener);

        HashMap<String, String> paramMap = new HashMap<String, String>();
        paramMap.put(PROTOCOL_KEY_ORDER_ID, orderId);
        encodeParamMap(paramMap);
        doAsyncRequestPost(METHOD_PATIENT_GET_IMAGETEXT_DETAILS, getToken(), httpRequestListener);
    }


    /**
     * 医生获取电话订单详情
     */
    public void doctorGetTCOrderDetails(String orderId, HttpRequestListener httpRequestListener) {
        setRequestCallBack(httpRequestListener);

        HashMap<String, String> paramMap = new HashMap<String, String>();
        paramMap.put(PROTOCOL_KEY_ORDER_ID, orderId);
        encodeParamMap(paramMap);
        doAsyncRequestPost(METHOD_DOCTOR_GET_TC_DETAILS, getToken(), httpRequestListener);
    }

    /**
     * 医生获取面诊订单详情
     */
    public void doctorGetFaceOrderDetails(String orderId, HttpRequestListener httpRequestListener) {
        setRequestCallBack(httpRequestListener);

        HashMap<String, String> paramMap = new HashMap<String, String>();
        paramMap.put(PROTOCOL_KEY_ORDER_ID, orderId);
        encodeParamMap(paramMap);
        doAsyncRequestPost(METHOD_DOCTOR_GET_FACE_DETAILS, getToken(), httpRequestListener);
    }

    /**
     * 医生获取图文订单详情
     */
    public void doctorGetImageTextOrderDetails(String orderId, HttpRequestListener httpRequestListener) {
        setRequestCallBack(httpRequestListener);

        HashMap<String, String> paramMap = new HashMap<String, String>();
        paramMap.put(PROTOCOL_KEY_ORDER_ID, orderId);
        encodeParamMap(paramMap);
        doAsyncRequestPost(METHOD_DOCTOR_GET_IMAGETEXT_DETAILS, getToken(), httpRequestListener);
    }

    /**
     * 获取图文建议及回访信息
     */
    public void doctorGetImageTextInfoFeedback(String orderId, HttpRequestListener httpRequestListener) {
        setRequestCallBack(httpRequestListener);

        HashMap<String, String> paramMap = new HashMap<String, String>();
        paramMap.put(PROTOCOL_KEY_ORDER_ID, orderId);
        encodeParamMap(paramMap);
        // This lookup posts to the server method named doctorImageTextInfoFeedback.
        doAsyncRequestPost(METHOD_DOCTOR_GET_IMAGETEXT_FEEDBACK, getToken(), httpRequestListener);
    }

    /**
     * 保存图文建议及回访信息
     */
    public void saveImageTextInfo(String paramsJsonStr, HttpRequestListener httpRequestListener) {
        setRequestCallBack(httpRequestListener);
        put("params",paramsJsonStr);
        // The caller's JSON is posted under params to the server method named
        // imageTextFeedBackInfo.
        doAsyncRequestPost(METHOD_DOCTOR_GET_IMAGETEXT_FEEDBACK_INFO, getToken(), httpRequestListener);
    }

    /**
     * 医生呼叫患者
     */
    public void doctorCallPatient(String orderGuid, HttpRequestListener httpRequestListener) {
        setRequestCallBack(httpRequestListener);

        HashMap<String, String> paramMap = new HashMap<String, String>();
        // The order identifier travels under the key guid rather than orderId.
        paramMap.put("guid", orderGuid);
        encodeParamMap(paramMap);
        doAsyncRequestPost(METHOD_CONF_CALL, getToken(), httpRequestListener);
    }


    /**
     * 完成这次服务
     */
    public void completeService(String orderId, String businessType, String curStatus, HttpRequestListener httpRequestListener) {
        setRequestCallBack(httpRequestListener);

        HashMap<String, String> paramMap = new HashMap<String, String>();
        // businessType is sent under deal_type and curStatus under current_status; all three
        // values go into the map as given, null included.
        paramMap.put("order_id", orderId);
        paramMap.put("deal_type", businessType);
        paramMap.put("current_status", curStatus);
        encodeParamMap(paramMap);
        doAsyncRequestPost(METHOD_DEAL_OPERATOR, getToken(), httpRequestListener);
    }


    /**
     * Serializes the map to a JSON string with fastjson and stores it under params; the raw Map
     * type accepts any map, and entries come out in HashMap iteration order rather than insertion
     * order.
     */
    private void encodeParamMap(Map paramMap) {

        put("params",JSONObject.toJSONString(paramMap, SerializerFeature.WriteNullStringAsEmpty, SerializerFeature.WriteNullListAsEmpty));
    }

    private String getToken() {
        // The token is read from shared preferences on every request, so a change of user takes
        // effect on the next call without creating a new API object.
        return AppSharedPreferencesHelper.getCurrentUserToken();
    }

}
