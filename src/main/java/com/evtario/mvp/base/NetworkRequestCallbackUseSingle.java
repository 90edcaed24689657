/*
 * Adapts a string-based HttpRequestListener to an RxJava SingleEmitter. onSuccess parses the
 * result string into clazz and emits it. onFailure stores the error code and emits onError with an
 * Exception holding the message. Parsing maps the "data" object when the key is present and the
 * whole JSON object otherwise, and yields null if either step fails.
 */
package com.evtario.mvp.base;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.seldafen.http.HttpRequestListener;
import com.seldafen.util.Logger;

import io.reactivex.SingleEmitter;

/**
 * 给RXJAVA使用的
 */
public class NetworkRequestCallbackUseSingle<T> extends HttpRequestListener {
    private final String TAG = this.getClass().getSimpleName();
    private final SingleEmitter<T> singleEmitter;
    private final Class<T> clazz;
    /**
     * Set only by onFailure; stays 0 after a success.
     */
    private int errorCode;

    public NetworkRequestCallbackUseSingle(SingleEmitter<T> singleEmitter, Class<T> clazz) {
        this.clazz = clazz;
        this.singleEmitter = singleEmitter;
    }

    @Override
    public void onSuccess(String result) {
        Logger.d(TAG, "onSuccess: result" + result);
        singleEmitter.onSuccess(getModel(result, clazz));
    }

    @Override
    public boolean onFailure(int errorCode, String msg) {
        Logger.d(TAG, "onFailure: errorCode" + errorCode + ", result=" + msg);
        this.errorCode = errorCode;
        singleEmitter.onError(new Exception(msg));
        return true;
    }

    public int getErrorCode() {
        return errorCode;
    }

    /**
     * 解析服务器返回的json，有data时转换data部分，否则转换整个json，失败时返回null
     */
    protected T getModel(String result, Class<T> clazz) {
        T model = null;
        try {
            JSONObject obj = JSONObject.parseObject(result);
            // Example: {"data":{...}} maps only the inner object, {"id":1} maps the top-level
            // object, and {"data":null} makes toJSONString throw on null, so null is returned.
            if (obj.containsKey("data")) {
                JSONObject dataObj = obj.getJSONObject("data");
                model = JSON.parseObject(dataObj.toJSONString(), clazz);
            } else {
                model = JSON.parseObject(obj.toJSONString(), clazz);
            }
        } catch (JSONException ex) {
            Logger.e(TAG, "JSONException:" + ex.getMessage() + ",result=" + result);
        } catch (Exception e) {
            Logger.e(TAG, "Exception:" + e.getMessage() + ",result=" + result);
        }
        return model;
    }
}
