/*
 * Sends the video emergency module's requests to the Evtario api endpoint through the inherited
 * HttpRequestUtil machinery. Each public method registers the listener with setRequestCallBack and
 * builds a map of its arguments. It serialises the map with plain fastjson toJSONString, stores
 * the result under "params" with put, then calls doAsyncRequestPost with one of the method name
 * constants. getVideoDiagnosisInfo skips the map and sends no params of its own. The user token is
 * passed only as the doAsyncRequestPost argument. Key spelling differs between calls (page_no,
 * doctor_guid and person_id beside doctorGuid and the camelCase constants), so each key must match
 * the server method it is sent to.
 */
package com.seldavio.http;

import android.content.Context;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.seldafen.http.HttpRequestListener;
import com.seldafen.http.HttpRequestUtil;
import com.seldafen.util.SystemFunction;

import java.util.HashMap;

/**
 * 视频急诊模块网络接口
 */

public class VideoDiagnosisApi  extends HttpRequestUtil {
    /**
     * url路径
     */
    private static final String URL_METHOD_KEY = "func";
    /**
     * 获取视频急诊医生
     */
    private static final String METHOD_GET_CURRENT_DATE_DOCTOR_INFO = "getCurrentDateDoctorInfo";
    /**
     * 搜索视频急诊医生
     */
    private static final String METHOD_SEARCH_VIDEO_DIAGNOSIS_DOCTOR = "searchVideoDiagnosisDoctor";
    /**
     * 获取视频急诊预约信息
     */
    private static final String METHOD_GET_VIDEO_DIAGNOSIS_APPOINT_INFO = "getVideoDiagnosisAppointInfo";
    /**
     * 预约视频急诊
     */
    private static final String METHOD_SUBMIT_VIDEO_DIAGNOSIS_APPOINTMENT_INFO = "submitVideoDiagnosisAppointmentInfo";
    /**
     * 获取病历
     */
    private static final String METHOD_EDIT_REGISTER_DATA = "editRegisterData";
    /**
     * 获取视频急诊信息
     */
    private static final String METHOD_GET_VIDEO_DIAGNOSIS_INFO = "getVideoDiagnosisInfo";
    /**
     * 获取疾病信息
     */
    private static final String METHOD_GET_DISEASE_INFO = "getDiseaseInfo";
    /**
     * 获取视频急诊预约列表
     */
    private static final String METHOD_GET_VIDEO_DIAGNOSIS_APPOINT_LIST = "getVideoDiagAppointList";
    /**
     * 获取视频急诊预约详情
     */
    private static final String METHOD_VIDEO_DIAGNOSIS_APPOINT_DETAIL = "videoDiagnosisAppointDetail";
    /**
     * 查询视频急诊号源
     */
    private static final String METHOD_CHECK_VIDEO_DIAGNOSIS_REGISTER_NUMBER = "checkVideoDiagnosisRegNum";
    /**
     * 取消视频急诊预约订单
     */
    private static final String METHOD_VIDEO_DIAGNOSIS_CANCEL_APPOINT_ORDER = "videoDiagnosisCancelAppointOrder";
    /**
     * 协议中的参数key
     */
    private static final String PROTOCOL_KEY_PRICE = "price";
    /**
     * Shared by the appointment info query and the appointment submission, which send the chosen
     * time under it.
     */
    private static final String PROTOCOL_KEY_APPOINT_TIME = "appointTime";

    /**
     * These four keys are public; submitVDAppointment writes diseaseDes, diseaseList and
     * imageList, and the doctor search writes keyWord.
     */
    public static final String PROTOCOL_KEY_DISEASE_DES = "diseaseDes";
    public static final String PROTOCOL_KEY_KEY_WORD = "keyWord";
    public static final String PROTOCOL_KEY_DISEASE_LIST = "diseaseList";
    public static final String PROTOCOL_KEY_IMAGE_LIST = "imageList";

    public VideoDiagnosisApi(Context ctx){
        super(ctx);
    }

    /**
     * Only forwards to the parent; the tag handling itself is inherited.
     */
    @Override
    public void setRequestTag(String tag) {
        super.setRequestTag(tag);
    }

    @Override
    public String getBaseUrl() {
        // Host and "api" are joined directly, giving the same base URL that MembershipApi builds.
        return SystemFunction.getEvtarioHost() + "api";
    }

    @Override
    protected String getMethodKey() {
        // Returns "func" for the parent class, the same key as MembershipApi and the upload form
        // field.
        return URL_METHOD_KEY;
    }

    /**
     * 获取视频急诊信息
     *
     * @param currentUserToken
     * @param httpRequestListener
     */
    public void getVideoDiagnosisInfo(String currentUserToken, HttpRequestListener httpRequestListener){
        // No params map is built; only the method name and the token are passed.
        setRequestCallBack(httpRequestListener);
        doAsyncRequestPost(METHOD_GET_VIDEO_DIAGNOSIS_INFO, currentUserToken);
    }

    /**
     * 获取视频急诊预约医生
     *
     * @param currentUserToken
     * @param httpRequestListener
     */
    public void getVideoDiagnosisDoctorsInfo(String date,
                                             String pageNo,
                                             String pageSize,
                                             String currentUserToken,
                                             HttpRequestListener httpRequestListener){
        // Paging uses snake_case page_no and page_size, and all three values are strings as given,
        // e.g. page 1 of 10 gives "page_no":"1","page_size":"10" beside the date.
        setRequestCallBack(httpRequestListener);
        HashMap<String, String> paramMap = new HashMap<>();
        paramMap.put("date",date);
        paramMap.put("page_no", pageNo);
        paramMap.put("page_size", pageSize);

        // Plain toJSONString with fastjson defaults, so a null argument leaves its key out of
        // params instead of sending null.
        String str = JSONObject.toJSONString(paramMap);
        this.put("params", str);
        doAsyncRequestPost(METHOD_GET_CURRENT_DATE_DOCTOR_INFO, currentUserToken);
    }

    /**
     * 获取视频急诊预约医生 支持关键词搜索
     * @param keyword
     * @param pageNo
     * @param pageSize
     * @param currentUserToken
     * @param httpRequestListener
     */
    public void searchVideoDiagnosisDoctors(String keyword,
                                             String pageNo,
                                             String pageSize,
                                             String currentUserToken,
                                             HttpRequestListener httpRequestListener){
        setRequestCallBack(httpRequestListener);
        HashMap<String, String> paramMap = new HashMap<>();
        // Same paging keys as the date lookup; only the date is replaced by keyWord.
        paramMap.put(PROTOCOL_KEY_KEY_WORD, keyword);
        paramMap.put("page_no", pageNo);
        paramMap.put("page_size", pageSize);

        String str = JSONObject.toJSONString(paramMap);
        this.put("params", str);
        doAsyncRequestPost(METHOD_SEARCH_VIDEO_DIAGNOSIS_DOCTOR, currentUserToken);
    }


    /**
     * 获取视频急诊预约信息
     *
     * @param doctorCode
     * @param time
     * @param currentUserToken
     * @param httpRequestListener
     */
    public void getVideoDiagnosisAppointInfo(String doctorCode,
                                             String time,
                                             String currentUserToken,
                                             HttpRequestListener httpRequestListener){
        setRequestCallBack(httpRequestListener);
        HashMap<String, String> paramMap = new HashMap<>();
        // doctorCode is sent under doctor_guid, and the time goes under appointTime.
        paramMap.put("doctor_guid", doctorCode);
        paramMap.put(PROTOCOL_KEY_APPOINT_TIME, time);

        String str = JSONObject.toJSONString(paramMap);
        this.put("params", str);
        doAsyncRequestPost(METHOD_GET_VIDEO_DIAGNOSIS_APPOINT_INFO, currentUserToken);
    }

    /**
     * 获取病历
     * @param personId
     * @param currentUserToken
     * @param httpRequestListener
     */
    public void getPatientCondition(String personId, String currentUserToken, HttpRequestListener httpRequestListener){
        setRequestCallBack(httpRequestListener);
        HashMap<String, String> paramMap = new HashMap<>();
        // The patient is identified by person_id, and the record is requested with the
        // editRegisterData method name.
        paramMap.put("person_id", personId);
        String str = JSONObject.toJSONString(paramMap);
        this.put("params", str);
        doAsyncRequestPost(METHOD_EDIT_REGISTER_DATA, currentUserToken);

    }

    /**
     * 获取 疾病信息
     * @param type
     * @param personId
     * @param currentUserToken
     * @param httpRequestListener
     */
    public void getDiseaseInfo(String type,
                               String personId,
                               String currentUserToken,
                               HttpRequestListener httpRequestListener){
        setRequestCallBack(httpRequestListener);
        HashMap<String, String> paramMap = new HashMap<>();
        paramMap.put("person_id", personId);
        // type is passed through as a string, whereas MembershipApi's chargePay sends its type as
        // an int.
        paramMap.put("type", type);
        String str = JSONObject.toJSONString(paramMap);
        this.put("params", str);
        doAsyncRequestPost(METHOD_GET_DISEASE_INFO, currentUserToken);
    }

    /**
     *  提交预约视频急诊
     * @param doctorCode
     * @param time
     * @param price
     * @param personId
     * @param diseaseDes
     * @param diseaseJSONArray
     * @param imagesJSONArray
     * @param currentUserToken
     * @param httpRequestListener
     */
    public void submitVDAppointment(String doctorCode,
                                  String time,
                                  String price,
                                  String personId,
                                  String diseaseDes,
                                  JSONArray diseaseJSONArray,
                                  JSONArray imagesJSONArray,
                                  String currentUserToken,
                                  HttpRequestListener httpRequestListener){

        setRequestCallBack(httpRequestListener);
        // Object values let the two JSONArrays nest as JSON arrays rather than quoted strings,
        // e.g. a diseaseJSONArray of ["a"] gives "diseaseList":["a"].
        HashMap<String, Object> paramMap = new HashMap<>();
        paramMap.put("doctor_guid", doctorCode);
        paramMap.put(PROTOCOL_KEY_APPOINT_TIME, time);
        // price stays a String, so it is sent quoted exactly as given, e.g. "price":"30".
        paramMap.put(PROTOCOL_KEY_PRICE, price);
        // Same person_id key as the record and disease lookups, so one patient id serves all three
        // calls.
        paramMap.put("person_id", personId);
        paramMap.put(PROTOCOL_KEY_DISEASE_DES, diseaseDes);
        paramMap.put(PROTOCOL_KEY_DISEASE_LIST,diseaseJSONArray);
        paramMap.put(PROTOCOL_KEY_IMAGE_LIST,imagesJSONArray);
        String str = JSONObject.toJSONString(paramMap);
        this.put("params", str);
        doAsyncRequestPost(METHOD_SUBMIT_VIDEO_DIAGNOSIS_APPOINTMENT_INFO, currentUserToken);

    }

    /**
     * 获取视频急诊预约列表
     *
     * @param pageNo
     * @param pageSize
     * @param currentUserToken
     * @param httpRequestListener
     */
    public void getVDAppointmentList(String pageNo, String pageSize, String currentUserToken, HttpRequestListener httpRequestListener){
        setRequestCallBack(httpRequestListener);
        HashMap<String, String> paramMap = new HashMap<>();
        // Appointment list paging keeps the same snake_case keys as the doctor lookups.
        paramMap.put("page_no", pageNo);
        paramMap.put("page_size", pageSize);
        String str = JSONObject.toJSONString(paramMap);
        this.put("params", str);
        doAsyncRequestPost(METHOD_GET_VIDEO_DIAGNOSIS_APPOINT_LIST, currentUserToken);
    }

    /**
     * 获取视频急诊预约详情
     *
     * @param orderId
     * @param currentUserToken
     * @param httpRequestListener
     */
    public void getVDAppointmentDetail(String orderId, String currentUserToken, HttpRequestListener httpRequestListener){
        setRequestCallBack(httpRequestListener);
        HashMap<String, String> paramMap = new HashMap<>();
        // Detail and cancellation both identify the order by order_id.
        paramMap.put("order_id", orderId);
        String str = JSONObject.toJSONString(paramMap);
        this.put("params", str);
        doAsyncRequestPost(METHOD_VIDEO_DIAGNOSIS_APPOINT_DETAIL, currentUserToken);
    }

    /**
     *  检查 视频号源
     * @param doctorCode
     * @param currentUserToken
     * @param httpRequestListener
     */
    public void checkVDRegisterNumber(String doctorCode, String currentUserToken, HttpRequestListener httpRequestListener){
        setRequestCallBack(httpRequestListener);
        HashMap<String, String> paramMap = new HashMap<>();
        // camelCase doctorGuid here, while the appointment info and submission calls send the same
        // doctor code under doctor_guid.
        paramMap.put("doctorGuid", doctorCode);
        String str = JSONObject.toJSONString(paramMap);
        this.put("params", str);
        doAsyncRequestPost(METHOD_CHECK_VIDEO_DIAGNOSIS_REGISTER_NUMBER, currentUserToken);
    }

    /**
     * 取消视频急诊预约订单
     *
     * @param orderId
     * @param currentUserToken
     * @param httpRequestListener
     */
    public void cancelVDAppointment(String orderId, String currentUserToken, HttpRequestListener httpRequestListener){
        setRequestCallBack(httpRequestListener);
        HashMap<String, String> paramMap = new HashMap<>();
        // Same order_id key as getVDAppointmentDetail; only the method name passed to
        // doAsyncRequestPost tells the two requests apart.
        paramMap.put("order_id", orderId);
        String str = JSONObject.toJSONString(paramMap);
        this.put("params", str);
        doAsyncRequestPost(METHOD_VIDEO_DIAGNOSIS_CANCEL_APPOINT_ORDER, currentUserToken);
    }
}
