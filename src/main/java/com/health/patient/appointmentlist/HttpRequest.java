/*
 * Builds the POST request that fetches the appointment list. The base URL is the SystemFunction
 * host plus "api", and "func" is the parameter that carries the server method name.
 * getAppointmentList registers the listener, wraps the status in a JSON "params" field and sends
 * the call asynchronously with the current user's token.
 */
package com.health.patient.appointmentlist;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.health.im.AppSharedPreferencesHelper;
import com.seldafen.http.HttpRequestListener;
import com.seldafen.http.HttpRequestUtil;
import com.seldafen.util.SystemFunction;

import java.util.HashMap;
import java.util.Map;

public class HttpRequest extends HttpRequestUtil {
    private static final String METHOD_GET_APPOINTMENT_LIST = "hospitalRegisterAppointmentArray";

    private static final String PROTOCOL_KEY_TYPE = "status";
    /**
     * 每个接口对应的参数名
     */
    private static final String URL_METHOD_KEY = "func";

    protected HttpRequest(Context ctx) {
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

    /**
     * 将参数map封装进请求参数中
     *
     * @param paramMap
     */
    private void encodeParamMap(Map paramMap) {
        put("params", JSONObject.toJSONString(paramMap,
                SerializerFeature.WriteNullStringAsEmpty, SerializerFeature.WriteNullListAsEmpty));
    }

    public void getAppointmentList(int type, HttpRequestListener httpRequestListener) {
        // The listener is set before the post so the asynchronous response has a callback.
        setRequestCallBack(httpRequestListener);
        HashMap<String, String> paramMap = new HashMap<>();
        paramMap.put(PROTOCOL_KEY_TYPE, type + "");
        encodeParamMap(paramMap);
        doAsyncRequestPost(METHOD_GET_APPOINTMENT_LIST, AppSharedPreferencesHelper.getCurrentUserToken());
    }

}
