/*
 * HTTP data source for the package list. It extends HttpRequestUtil, supplying the base URL and
 * the key under which the method name is sent, and issues one asynchronous POST.
 */
package com.health.patient.boxexamination;

import android.content.Context;

import com.health.im.AppSharedPreferencesHelper;
import com.seldafen.http.HttpRequestListener;
import com.seldafen.http.HttpRequestUtil;
import com.seldafen.util.SystemFunction;

public class BoxExaminationDataSource extends HttpRequestUtil {

    private static final String METHOD_GET_BOX_EXAMINATION_LIST = "examinationSetTypes";
    private static final String URL_METHOD_KEY = "func";

    public BoxExaminationDataSource(Context context) {
        super(context);
    }

    @Override
    public String getBaseUrl() {
        // The base URL is the host returned by SystemFunction followed by "api".
        return SystemFunction.getEvtarioHost() + "api";
    }

    @Override
    protected String getMethodKey() {
        return URL_METHOD_KEY;
    }


    /**
     * 功 能 : 获取寄送套餐列表
     */
    public void getBoxExaminationList(HttpRequestListener listener) {
        // Posts the examinationSetTypes method with the current user's token; the given listener
        // receives the outcome.
        doAsyncRequestPost(METHOD_GET_BOX_EXAMINATION_LIST,
                AppSharedPreferencesHelper.getCurrentUserToken(), listener);
    }
}
