/*
 * Bridges a loopj async HTTP callback to an RxJava SingleEmitter. On success the body is read as
 * text, its "data" object is parsed into an instance of clazz, and the result is emitted through
 * onSuccess. On failure onError is emitted with an Exception carrying the body text, or the
 * error's message when there is no body. Either callback also stores the HTTP status code for
 * getStatusCode.
 */
package com.evtario.mvp.base;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.seldafen.util.Logger;

import cz.msebera.android.httpclient.Header;

import io.reactivex.SingleEmitter;

import java.nio.charset.Charset;

/**
 * 给RXJAVA使用的
 */
public class AsyncHttpResponseHandlerUseSingle<T> extends AsyncHttpResponseHandler {
    private final String TAG = this.getClass().getSimpleName();
    private final SingleEmitter<T> singleEmitter;
    private final Class<T> clazz;
    /**
     * Zero until one of the two callbacks has run.
     */
    private int statusCode;

    public AsyncHttpResponseHandlerUseSingle(SingleEmitter<T> singleEmitter, Class<T> clazz) {
        this.clazz = clazz;
        this.singleEmitter = singleEmitter;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        this.statusCode = statusCode;
        // The body is decoded as UTF-8 whatever charset the response headers declare.
        String result = new String(responseBody, Charset.forName("UTF-8"));
        Logger.d(TAG, "onSuccess: statusCode" + statusCode + ", result=" + result);
        // getModel returns null when parsing fails, and that value is passed to onSuccess as it
        // is.
        singleEmitter.onSuccess(getModel(result, clazz));
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        this.statusCode = statusCode;
        String result;
        // With no body, the Throwable's message becomes the text of the emitted Exception.
        if (responseBody == null) {
            result = error.getMessage();
        } else {
            result = new String(responseBody, Charset.forName("UTF-8"));
        }
        singleEmitter.onError(new Exception(result));
        Logger.d(TAG, "onFailure: statusCode" + statusCode + ", error=" + result);
    }

    public int getStatusCode() {
        return statusCode;
    }

    /**
     * 解析服务器返回的json，将data部分转换为对象，失败时返回null
     */
    protected T getModel(String result, Class<T> clazz) {
        // Stays null when the body is not JSON or has no "data" object; a missing "data" gives
        // null from getJSONObject, so toJSONString throws and the generic catch only logs it.
        T model = null;
        try {
            JSONObject obj = JSONObject.parseObject(result).getJSONObject("data");
            model = JSON.parseObject(obj.toJSONString(), clazz);
        } catch (JSONException ex) {
            Logger.e(TAG, "JSONException:" + ex.getMessage() + ",result=" + result);
        } catch (Exception e) {
            Logger.e(TAG, "Exception:" + e.getMessage() + ",result=" + result);
        }
        return model;
    }
}
