package com.seldafen.http;

import android.content.Context;
import android.os.Looper;

import com.alibaba.fastjson.JSONObject;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpRequest;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestHandle;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.ResponseHandlerInterface;
import com.seldafen.R;
import com.seldafen.app.BaseApplication;
import com.seldafen.event.TokenExpiredEvent;
import com.seldafen.util.Logger;

import java.io.File;
import java.io.FileNotFoundException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import cz.msebera.android.httpclient.Header;
import cz.msebera.android.httpclient.client.methods.HttpUriRequest;
import cz.msebera.android.httpclient.impl.client.DefaultHttpClient;
import cz.msebera.android.httpclient.protocol.BasicHttpContext;
import cz.msebera.android.httpclient.protocol.HttpContext;
import de.greenrobot.event.EventBus;

/**
 * Base of the API classes: each request is a form POST to getBaseUrl() with the server function
 * under getMethodKey(), the fields set by put() (the JSON "params") and the user's "token".
 * The reply {"code":0,"codeDesc":"","style":"0","data":{...}} comes back on the main thread:
 * code 0 goes to onSuccess(raw reply), any other code to onFailure(code, codeDesc) after
 * ServerResponseErrorAlert.markShowAlert (style "1" asks the screen to show codeDesc in a dialog).
 * A request that gets no reply goes to onFailure(HTTP status, network message).
 * One instance holds one request at a time.
 */
public abstract class HttpRequestUtil {

    /**
     * Replies count as success only when "code" is exactly 0; getIntValue reads a missing "code"
     * as 0, so such a reply is a success too.
     */
    private static final String TAG = HttpRequestUtil.class.getSimpleName();
    private static final String PROTOCOL_KEY_TOKEN = "token";
    private static final String RESPONSE_KEY_CODE = "code";
    private static final String RESPONSE_KEY_CODE_DESC = "codeDesc";
    private static final int RESPONSE_SUC_CODE = 0;

    // The client keeps a request's connection in the HttpContext it is given: each request gets its
    // own over the client's one (cookies and settings stay reachable), so requests may run side by side.
    private static final AsyncHttpClient sClient = new AsyncHttpClient() {
        @Override
        protected AsyncHttpRequest newAsyncHttpRequest(DefaultHttpClient client, HttpContext httpContext,
                HttpUriRequest uriRequest, String contentType, ResponseHandlerInterface responseHandler,
                Context context) {
            return super.newAsyncHttpRequest(client, new BasicHttpContext(httpContext), uriRequest,
                    contentType, responseHandler, context);
        }
    };

    static {
        // Requests create orders and payments: a retried POST could do it twice.
        sClient.setMaxRetriesAndTimeout(0, AsyncHttpClient.DEFAULT_SOCKET_TIMEOUT);
    }

    protected final Context mContext;
    private final Map<String, String> mFields = new HashMap<>();
    private HttpRequestListener mListener;
    /**
     * Defaults to the Context's class name, so every request made for one screen carries the same
     * tag.
     */
    private String mRequestTag;
    /**
     * Handle of the latest post() only; cancelCurRequest() cannot reach earlier requests of this
     * instance.
     */
    private RequestHandle mRequestHandle;

    public HttpRequestUtil(Context context) {
        mContext = context;
        mRequestTag = context.getClass().getName();
    }

    public abstract String getBaseUrl();

    protected abstract String getMethodKey();

    /**
     * Fields are kept for every later request of this instance and are never cleared; a key put
     * twice keeps the last value.
     */
    public void put(String key, String value) {
        mFields.put(key, value);
    }

    public void setRequestCallBack(HttpRequestListener listener) {
        mListener = listener;
    }

    public void setRequestTag(String tag) {
        mRequestTag = tag;
    }

    /**
     * Interrupts the request if it is running; a second call finds no handle and does nothing.
     */
    public void cancelCurRequest() {
        if (mRequestHandle != null) {
            mRequestHandle.cancel(true);
            mRequestHandle = null;
        }
    }

    /**
     * The listener stays set for later requests of this instance.
     */
    public void doAsyncRequestPost(String func, String token, HttpRequestListener listener) {
        setRequestCallBack(listener);
        doAsyncRequestPost(func, token);
    }

    public void doAsyncRequestPost(String func, String token) {
        RequestParams params = new RequestParams(mFields);
        // The function and token go in after the fields, so they replace any field put() under the
        // same key.
        params.put(getMethodKey(), func);
        params.put(PROTOCOL_KEY_TOKEN, token);
        Logger.d(TAG, "post " + func + " " + mFields);
        post(getBaseUrl(), params);
    }

    /**
     * Multipart POST to url: the fields of map, the token and every file under partName.
     */
    public void doAsyncUploadFileRequestPost(String url, String token, String partName, List<File> files,
                                             Map<String, String> map, HttpRequestListener listener) {
        // Fields come only from map; put() values are not sent with an upload.
        setRequestCallBack(listener);
        RequestParams params = new RequestParams(map);
        params.put(PROTOCOL_KEY_TOKEN, token);
        try {
            params.put(partName, files.toArray(new File[files.size()]));
        } catch (FileNotFoundException e) {
            Logger.e(TAG, "upload file missing: " + e.getMessage());
            // A missing file fails before anything is sent; the listener gets code 0 with the
            // file-not-found message.
            deliverFailure(listener, 0, mContext.getString(R.string.http_file_not_found));
            return;
        }
        post(url, params);
    }

    private void post(String url, RequestParams params) {
        // Captured now, so a later setRequestCallBack() does not redirect replies of a request
        // already sent.
        final HttpRequestListener listener = mListener;
        // Both callbacks run on the main thread.
        AsyncHttpResponseHandler handler = new AsyncHttpResponseHandler(Looper.getMainLooper()) {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] body) {
                handleResponse(listener, statusCode, new String(body, StandardCharsets.UTF_8));
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] body, Throwable error) {
                Logger.e(TAG, "request failed: " + statusCode + " " + error);
                deliverFailure(listener, statusCode, mContext.getString(R.string.http_network_error));
            }
        };
        // Screens post from the main thread and from RxJava's io threads with one Context; the
        // client's request list of a Context isn't safe for that, so requests are sent one at a time.
        synchronized (sClient) {
            mRequestHandle = sClient.post(mContext, url, params, handler);
        }
        // The tag is set after the request has been handed to the client.
        mRequestHandle.setTag(mRequestTag);
    }

    /**
     * A reply that is not a JSON object ends as a failure with the HTTP status and the
     * response-error message.
     */
    private void handleResponse(HttpRequestListener listener, int statusCode, String result) {
        Logger.d(TAG, result);
        JSONObject json;
        try {
            json = JSONObject.parseObject(result);
        } catch (RuntimeException e) {
            json = null;
        }
        if (json == null) {
            deliverFailure(listener, statusCode, mContext.getString(R.string.http_response_error));
            return;
        }
        int code = json.getIntValue(RESPONSE_KEY_CODE);
        if (code == RESPONSE_SUC_CODE) {
            if (listener != null) {
                listener.onSuccess(result);
            }
            return;
        }
        // Marked before the listener runs, so its onFailure can already tell whether codeDesc is
        // to be shown.
        ServerResponseErrorAlert.markShowAlert(result);
        if (ErrorCodeManager.isTokenExpired(code)) {
            EventBus.getDefault().post(new TokenExpiredEvent());
        }
        // codeDesc is null when the reply has none.
        deliverFailure(listener, code, json.getString(RESPONSE_KEY_CODE_DESC));
    }

    /**
     * With no listener nothing happens, not even a log line. setErrorType runs first so the
     * listener knows the code during onFailure.
     */
    private static void deliverFailure(HttpRequestListener listener, int code, String msg) {
        if (listener != null) {
            listener.setErrorType(code);
            boolean handled = listener.onFailure(code, msg);
            Logger.d(TAG, "failure " + code + " " + msg + ", handled=" + handled);
        }
    }

    /**
     * False for null, non-JSON or a non-zero code; true also when "code" is missing.
     */
    public static boolean isResponseOkay(String result) {
        try {
            JSONObject json = JSONObject.parseObject(result);
            return json != null && json.getIntValue(RESPONSE_KEY_CODE) == RESPONSE_SUC_CODE;
        } catch (RuntimeException e) {
            return false;
        }
    }

    /**
     * The request "sign": MD5 of the text as 32 lower-case hex digits.
     */
    public String getDK(String text) {
        try {
            // A device without telephony has no id: its sign is that of the empty text.
            byte[] digest = MessageDigest.getInstance("MD5").digest((text == null ? "" : text).getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // b & 0xff keeps a negative byte at two digits: (byte) 0xff gives "ff", not
                // "ffffffff". 16 bytes give 32 characters.
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must provide MD5, so this is not expected to happen.
            throw new IllegalStateException(e);
        }
    }

    /**
     * Whether the hospital registers patients by health card instead of registration card number.
     */
    public static boolean useHealthCard() {
        // Fixed per build by a boolean resource.
        return BaseApplication.getInstance().getResources().getBoolean(R.bool.use_health_card);
    }
}
