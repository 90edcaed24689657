/*
 * Client for the medication reminder endpoints: listing, deleting, switching on or off, fetching
 * one reminder and saving one. Each public method first registers the listener as the request
 * callback and builds a string map of parameters. It then serializes the map to JSON with fastjson
 * and stores it under "params" via the inherited put. Finally it posts asynchronously with the
 * method name and the current user token. The callback and the params entry are always set before
 * the post. Two helpers build a hand-made JSON object text or a JSONArray from a list.
 */
package com.health.patient.medicationreminder;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.health.im.AppSharedPreferencesHelper;
import com.health.patient.medicationreminder.list.MedicationReminderBean;
import com.seldafen.http.HttpRequestListener;
import com.seldafen.http.HttpRequestUtil;
import com.seldafen.util.SystemFunction;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class MedicationReminderApi extends HttpRequestUtil {

    /**
     * Request field names; the delete, switch, detail and save id keys all map to the same
     * "remindId" field.
     */
    private static final String PARAM_GET_MEDICATION_REMINDER_PAGE_NO = "page_no";
    private static final String PARAM_GET_MEDICATION_REMINDER_PAGE_SIZE = "page_size";
    private static final String PARAM_DELETE_MEDICATION_REMINDER_ID = "remindId";
    private static final String PARAM_SWITCH_MEDICATION_REMINDER_STATUE = "open";
    private static final String PARAM_SWITCH_MEDICATION_REMINDER_ID = "remindId";
    private static final String PARAM_GET_MEDICATION_REMINDER_DETAIL_ID = "remindId";
    private static final String PARAM_SAVE_MEDICATION_REMINDER_CONTENT_ID = "remindId";
    private static final String PARAM_SAVE_MEDICATION_REMINDER_CONTENT_NAME = "name";
    private static final String PARAM_SAVE_MEDICATION_REMINDER_CONTENT_DATE = "date";
    private static final String PARAM_SAVE_MEDICATION_REMINDER_CONTENT_TIME = "time";
    private static final String PARAM_SAVE_MEDICATION_REMINDER_CONTENT_CYCLE = "cycle";
    private static final String PARAM_SAVE_MEDICATION_REMINDER_CONTENT_OPEN = "open";

    /**
     * Key returned by getMethodKey; each METHOD_ value below is the name passed to
     * doAsyncRequestPost.
     */
    private static final String URL_METHOD_KEY = "func";
    private static final String METHOD_GET_MEDICATION_REMINDER = "getMedicationReminder";
    private static final String METHOD_DELETE_MEDICATION_REMINDER = "deleteMedicationReminder";
    private static final String METHOD_SWITCH_MEDICATION_REMINDER = "medicationReminderSwitch";
    private static final String METHOD_GET_MEDICATION_REMINDER_DETAIL = "getMedicationReminderDetail";
    private static final String METHOD_SAVE_MEDICATION_REMINDER_CONTENT = "submitMedicationReminder";


    public MedicationReminderApi(Context ctx) {
        super(ctx);
    }

    @Override
    public String getBaseUrl() {
        // The base URL is the host from SystemFunction followed by "api".
        return SystemFunction.getEvtarioHost() + "api";
    }

    @Override
    protected String getMethodKey() {
        return URL_METHOD_KEY;
    }

    /**
     * Writes the whole map as a single JSON string under "params", with fastjson features asking
     * for null strings and null lists to be written as empty values.
     */
    private void encodeParamMap(Map paramMap) {
        put("params", JSONObject.toJSONString(paramMap,
                SerializerFeature.WriteNullStringAsEmpty,
                SerializerFeature.WriteNullListAsEmpty));
    }


    /**
     * 用药提醒列表
     *
     * @param page_no             (@字段含义: 目标页数)
     * @param page_size           (@字段含义: 每页条数)
     */
    public void getMedicationReminder(int page_no, int page_size, HttpRequestListener httpRequestListener) {
        setRequestCallBack(httpRequestListener);
        HashMap<String, String> paramMap = new HashMap<>();

        // Page number and size are sent as decimal strings, e.g. 2 and 20 become "2" and "20".
        paramMap.put(PARAM_GET_MEDICATION_REMINDER_PAGE_NO, page_no + "");
        paramMap.put(PARAM_GET_MEDICATION_REMINDER_PAGE_SIZE, page_size + "");

        encodeParamMap(paramMap);

        doAsyncRequestPost(METHOD_GET_MEDICATION_REMINDER,
                AppSharedPreferencesHelper.getCurrentUserToken(),
                httpRequestListener);
    }

    /**
     * 删除用药提醒
     *
     * @param remindId  (@字段含义: 提醒id)
     */
    public void deleteMedicationReminder(String remindId, HttpRequestListener httpRequestListener) {
        setRequestCallBack(httpRequestListener);
        HashMap<String, String> paramMap = new HashMap<>();

        // remindId is put as given, without an emptiness check.
        paramMap.put(PARAM_DELETE_MEDICATION_REMINDER_ID, remindId);

        encodeParamMap(paramMap);

        doAsyncRequestPost(METHOD_DELETE_MEDICATION_REMINDER,
                AppSharedPreferencesHelper.getCurrentUserToken(),
                httpRequestListener);
    }

    /**
     * 用药提醒开关接口
     *
     * @param remindId     (@字段含义: 提醒id)
     * @param open         (@字段含义: 开启状态)
     */
    public void medicationReminderSwitch(String remindId, int open, HttpRequestListener httpRequestListener) {
        setRequestCallBack(httpRequestListener);
        HashMap<String, String> paramMap = new HashMap<>();

        paramMap.put(PARAM_SWITCH_MEDICATION_REMINDER_ID, remindId);
        // open goes out as its decimal text, e.g. 1 becomes "1".
        paramMap.put(PARAM_SWITCH_MEDICATION_REMINDER_STATUE, open + "");

        encodeParamMap(paramMap);

        doAsyncRequestPost(METHOD_SWITCH_MEDICATION_REMINDER,
                AppSharedPreferencesHelper.getCurrentUserToken(),
                httpRequestListener);
    }

    /**
     * 获取用药提醒详情接口
     *
     * @param remindId     (@字段含义: 提醒id)
     */
    public void getMedicationReminderDetail(String remindId, HttpRequestListener httpRequestListener) {
        setRequestCallBack(httpRequestListener);
        HashMap<String, String> paramMap = new HashMap<>();

        // An empty or null id leaves remindId out, so params is just {}.
        if (!TextUtils.isEmpty(remindId)) {
            paramMap.put(PARAM_GET_MEDICATION_REMINDER_DETAIL_ID, remindId);
        }
        encodeParamMap(paramMap);

        doAsyncRequestPost(METHOD_GET_MEDICATION_REMINDER_DETAIL,
                AppSharedPreferencesHelper.getCurrentUserToken(),
                httpRequestListener);
    }

    /**
     * 保存用药提醒设置内容
     *
     * @param medicationReminderBean     (@字段含义: 用药提醒)
     */
    public void submintMedicationReminder(MedicationReminderBean medicationReminderBean, HttpRequestListener httpRequestListener) {
        setRequestCallBack(httpRequestListener);
        HashMap paramMap = new HashMap<>();
        // The bean must be non-null since its getters are called directly; an empty remindId is
        // left out of the request rather than sent blank.
        if (!TextUtils.isEmpty(medicationReminderBean.getRemindId())) {
            paramMap.put(PARAM_SAVE_MEDICATION_REMINDER_CONTENT_ID, medicationReminderBean.getRemindId());
        }
        paramMap.put(PARAM_SAVE_MEDICATION_REMINDER_CONTENT_NAME, medicationReminderBean.getName());
        paramMap.put(PARAM_SAVE_MEDICATION_REMINDER_CONTENT_DATE, medicationReminderBean.getDate());

        //获取数组,然后组成字符串 [a,b]  a,b
        String time="";
        String separationStr = "";
        List<String> timeList = medicationReminderBean.getTime();
        if (timeList != null && timeList.size() > 0) {
            // Joins the times with commas and no spaces: ["08:00","20:00"] gives "08:00,20:00", a
            // single time gives itself, and a null or empty list gives "".
            for (int i = 0; i < timeList.size(); i++) {
                String currentTime = timeList.get(i);
                time += separationStr+currentTime;
                separationStr = ",";
            }
        }
        paramMap.put(PARAM_SAVE_MEDICATION_REMINDER_CONTENT_TIME, time);

        paramMap.put(PARAM_SAVE_MEDICATION_REMINDER_CONTENT_CYCLE, medicationReminderBean.getCycle());
        // getOpen() + "" turns the open value into text whatever its type.
        paramMap.put(PARAM_SAVE_MEDICATION_REMINDER_CONTENT_OPEN, medicationReminderBean.getOpen() + "");

        encodeParamMap(paramMap);

        doAsyncRequestPost(METHOD_SAVE_MEDICATION_REMINDER_CONTENT,
                AppSharedPreferencesHelper.getCurrentUserToken(),
                httpRequestListener);
    }

    /**
     * Builds the params JSON text by hand: every key is quoted, and every value is quoted except
     * "time", which is appended as-is, so a value like [1,2] stays unquoted. For example, name=A
     * and time=[1,2] give {"name":"A","time":[1,2]}, with keys in HashMap iteration order. A null
     * map puts nothing.
     */
    private void encodeParamMapForTimes(Map paramMap) {
        if (paramMap != null) {
            StringBuilder paramsBuilder = new StringBuilder();
            paramsBuilder.append('{');
            String separator = "";
            Set mapAll = paramMap.entrySet();
            Iterator iterator = mapAll.iterator();
            while (iterator.hasNext()) {
                Map.Entry mapEntry = (Map.Entry) iterator.next();
                String key = (String) mapEntry.getKey();
                paramsBuilder.append(separator).append('"').append(key).append('"').append(':');
                if (PARAM_SAVE_MEDICATION_REMINDER_CONTENT_TIME.equals(key)) {
                    paramsBuilder.append(paramMap.get(key));
                } else {
                    paramsBuilder.append('"').append(paramMap.get(key)).append('"');
                }
                separator = ",";
            }
            paramsBuilder.append('}');
            put("params", paramsBuilder.toString());
        }
    }

    /**
     * Copies list items in order into a fastjson JSONArray; a null list yields an empty array.
     */
    private JSONArray generatorJSONArray(List<String> list) {
        JSONArray jsonArray = new JSONArray();
        if (list != null) {
            for (String item : list) {
                jsonArray.add(item);
            }
        }
        return jsonArray;
    }

}
