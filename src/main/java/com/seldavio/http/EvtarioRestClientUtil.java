/*
 * Wraps upload requests: it turns path strings into File objects, builds a string map of form
 * fields around the current user token, and hands both to the EvtarioHttpRequestUtil created in
 * the constructor. The two image upload methods post to the prescription file URL. They adapt the
 * HttpRequestListener callback into loopj AsyncHttpResponseHandler calls, passing status 0 and
 * null headers with the text as bytes. uploadFile posts to a URL given by the caller and passes
 * the listener through unchanged. The token is read from AppSharedPreferencesHelper at each call,
 * and cancelRequest forwards to the same helper.
 */
package com.seldavio.http;

import android.content.Context;

import com.health.im.AppSharedPreferencesHelper;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.seldafen.http.HttpRequestListener;
import com.seldafen.util.SystemFunction;

import cz.msebera.android.httpclient.util.TextUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 封装接口调用，提供网络访问接口（提供api请求类型参数）
 *
 */

public class EvtarioRestClientUtil {
    private static final String PROTOCOL_KEY_TOKEN = "token";
    private static final String PROTOCOL_KEY_PARAM = "params";
    private static final String PROTOCOL_KEY_APP = "app";
    private static final String PROTOCOL_KEY_PHONE = "phone";
    private static final String PROTOCOL_KEY_FUNCTION = "func";
    private static final String PROTOCOL_KEY_FILES = "files";
    private static final String PROTOCOL_KEY_XBKP_USER = "xbkp_user";
    private static final String PROTOCOL_KEY_HOSPITAL_GUID = "hospitalGuid";
    private static final String PROTOCOL_KEY_BUSINESSTYPE  = "businessType";
    /**
     * Form part name for uploadFile's single file; the other two upload methods use "files"
     * instead.
     */
    private static final String PARAMTER_FILES = "fileField";

    private final EvtarioHttpRequestUtil mHttpRequest;
    private final Context mContext;

    public EvtarioRestClientUtil(Context context) {
        mContext = context;
        // One helper per instance; every upload and cancelRequest in this class goes through it.
        mHttpRequest = new EvtarioHttpRequestUtil(context);
    }

    public void submitPrescriptionPicture(String phone, String xbkp_user, String hospitalCode, List<String> prescList, final AsyncHttpResponseHandler responseHandler){
        List<File> files = new ArrayList<>();
        for (String file : prescList) {
            files.add(new File(file));
        }

        HashMap<String, String> paramJson = new HashMap<>();
        // The token is placed in the form fields here and is also passed again as its own argument
        // to uploadFiles.
        paramJson.put(PROTOCOL_KEY_TOKEN, AppSharedPreferencesHelper.getCurrentUserToken());
        paramJson.put(PROTOCOL_KEY_PHONE, phone);
        paramJson.put(PROTOCOL_KEY_XBKP_USER, xbkp_user);
        paramJson.put(PROTOCOL_KEY_HOSPITAL_GUID, hospitalCode);

        this.mHttpRequest.uploadFiles(SystemFunction.getPrescriptionFileUrl(), paramJson, AppSharedPreferencesHelper.getCurrentUserToken(),
                PROTOCOL_KEY_FILES, files, new HttpRequestListener() {
                    @Override
                    public void onSuccess(String response) {
                        // The response text is turned into bytes with the platform default
                        // charset; the status code is always 0 and the headers are null.
                        responseHandler.onSuccess(0, null, response.getBytes());
                    }

                    @Override
                    public boolean onFailure(int errorCode, String msg) {
                        responseHandler.onFailure(errorCode, null,
                                msg.getBytes(), null);
                        return true;
                    }
                });
    }

    public void uploadFile(File file, String url, final HttpRequestListener responseHandler){
        List<File> files = new ArrayList<>();
        files.add(file);
        // Left empty: unlike the other uploads, no token or function goes into the form fields,
        // and the token reaches uploadFiles only as its argument.
        HashMap<String, String> paramJson = new HashMap<>();
        this.mHttpRequest.uploadFiles(url, paramJson, AppSharedPreferencesHelper.getCurrentUserToken(),
                PARAMTER_FILES, files, responseHandler);
    }


    public void uploadPictureWithParam(String strApp, String function, List<String> imageList, String param, AsyncHttpResponseHandler responseHandler){
        // Delegates with a null business type, which the empty check below treats like "", so no
        // businessType field is sent.
        uploadPictureWithParam(strApp, function, imageList, param, null, responseHandler);
    }
    public void uploadPictureWithParam(String strApp, String function, List<String> imageList, String param, String businessTypeId, final AsyncHttpResponseHandler responseHandler){
        List<File> files = new ArrayList<>();
        // A null list gives an empty file list, and the request still goes out carrying only its
        // fields.
        if (imageList != null) {


        for (String file : imageList) {
            if (file.startsWith("file://")) {
                files.add(new File(file.substring("file://".length())));
            }else{
                files.add(new File(file));
            }
        }
        }
        HashMap<String, String> paramJson = new HashMap<>();
        paramJson.put(PROTOCOL_KEY_TOKEN, AppSharedPreferencesHelper.getCurrentUserToken());
        paramJson.put(PROTOCOL_KEY_FUNCTION, function);
        // TextUtils.isEmpty is true for null or "", so params and businessType are added only when
        // they carry text.
        if(!TextUtils.isEmpty(param)) {
            paramJson.put(PROTOCOL_KEY_PARAM, param);
        }
        if(!TextUtils.isEmpty(businessTypeId)) {
            paramJson.put(PROTOCOL_KEY_BUSINESSTYPE, businessTypeId);
        }
        // The app value is put in unconditionally, even when null.
        paramJson.put(PROTOCOL_KEY_APP, strApp);

        this.mHttpRequest.uploadFiles(SystemFunction.getPrescriptionFileUrl(), paramJson, AppSharedPreferencesHelper.getCurrentUserToken(),
                PROTOCOL_KEY_FILES, files, new HttpRequestListener() {
                    @Override
                    public void onSuccess(String response) {
                        responseHandler.onSuccess(0, null, response.getBytes());
                    }

                    @Override
                    public boolean onFailure(int errorCode, String msg) {

                        // A null message is replaced by a fixed upload-failed text so getBytes has
                        // a value; otherwise the server message is forwarded as it is.
                        if(msg == null) {
                            msg = "图片上传失败";
                            responseHandler.onFailure(errorCode, null,
                                    msg.getBytes(), null);
                        }else{

                            responseHandler.onFailure(errorCode, null,
                                    msg.getBytes(), null);
                        }
                        return true;
                    }
                });
    }

    public void cancelRequest(){
        this.mHttpRequest.cancelCurRequest();
    }
}
