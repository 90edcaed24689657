/*
 * Builds the POST requests for appointment details, registration details and appointment
 * cancellation. Each public method registers its listener, collects its parameters in a map,
 * serializes the map into one "params" value, and posts through HttpRequestUtil under a method
 * name with the user token. Requests go to the host from SystemFunction with "api" appended.
 */
package com.health.patient.appointmentdetail;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.seldafen.http.HttpRequestListener;
import com.seldafen.http.HttpRequestUtil;
import com.seldafen.util.SystemFunction;

import java.util.HashMap;

public class RegistrationApi extends HttpRequestUtil {
    private static final String PROTOCOL_KEY_APPOINTMENT_ID = "appointmentId";
    private static final String PROTOCOL_KEY_REGISTRATION_ID = "registrationId";

    private static final String METHOD_REGISTER_APPOINTMENT_CANCEL = "registerAppointmentCancel";

    private static final String METHOD_HOSPITAL_REGISTER_APPOINTMENT_DETAIL_V2 = "hospitalRegisterAppointmentDetailV2";

    private static final String METHOD_MY_REGISTRATION_DETAIL_V2 = "myRegistrationDetailV2";

    /**
     * Returned to the base class through getMethodKey.
     */
    private static final String URL_METHOD_KEY = "func";

    public RegistrationApi(Context context) {
        super(context);
    }

    @Override
    public void setRequestTag(String activityName) {
        super.setRequestTag(activityName);
    }

    @Override
    public String getBaseUrl() {
        return SystemFunction.getEvtarioHost() + "api";
    }

    @Override
    protected String getMethodKey() {
        return URL_METHOD_KEY;
    }

    /**
     * Serializes the whole map into one JSON string, so a map holding appointmentId "7" is stored
     * as the text {"appointmentId":"7"} under "params".
     */
    private void encodeParamMap(HashMap<String, String> paramMap) {
        put("params", JSONObject.toJSONString(paramMap));
    }

    /**
     * 获取挂号预约详情-v2
     * @param appointmentId
     * @param currentUserToken
     * @param httpRequestListener
     */
    public void getRegisterAppointmentDetailV2(String appointmentId, String currentUserToken,
                                               HttpRequestListener httpRequestListener) {
        // The listener is set before the post so that the response reaches this caller.
        setRequestCallBack(httpRequestListener);

        HashMap<String, String> paramsMap = new HashMap<>();
        paramsMap.put(PROTOCOL_KEY_APPOINTMENT_ID, appointmentId);
        encodeParamMap(paramsMap);
        doAsyncRequestPost(METHOD_HOSPITAL_REGISTER_APPOINTMENT_DETAIL_V2, currentUserToken);
    }


    /**
     * 取消预约
     * @param appointmentGuid
     * @param currentUserToken
     * @param httpRequestListener
     */
    public void cancelAppointmentRegistration(String appointmentGuid, String currentUserToken,
                                              HttpRequestListener httpRequestListener) {
        setRequestCallBack(httpRequestListener);

        HashMap<String, String> paramsMap = new HashMap<>();
        // Uses the literal key "appointment_guid", not the appointmentId constant.
        paramsMap.put("appointment_guid", appointmentGuid);
        encodeParamMap(paramsMap);
        doAsyncRequestPost(METHOD_REGISTER_APPOINTMENT_CANCEL, currentUserToken);
    }


    /**
     * 获取挂号详情
     * @param registrationId
     * @param appointmentType
     * @param currentUserToken
     * @param httpRequestListener
     */
    public void getMyRegistrationDetailV2(String registrationId,String appointmentType,
                                              String currentUserToken,
                                              HttpRequestListener httpRequestListener) {
        setRequestCallBack(httpRequestListener);

        // For registration "42" and type "2", the params JSON holds "registrationId":"42" and
        // "type":"2".
        HashMap<String, String> paramsMap = new HashMap<>();
        paramsMap.put(PROTOCOL_KEY_REGISTRATION_ID, registrationId);
        paramsMap.put("type", appointmentType);
        encodeParamMap(paramsMap);
        doAsyncRequestPost(METHOD_MY_REGISTRATION_DETAIL_V2, currentUserToken);
    }

}
