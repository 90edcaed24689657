package com.evtario.mvp.base;

import com.seldafen.http.HttpRequestListener;

/**
 * Hands the reply of a request to a NetworkRequestListener; every failure counts as handled.
 */
public class HttpRequestListenerImpl extends HttpRequestListener {
    private final NetworkRequestListener listener;

    public HttpRequestListenerImpl(NetworkRequestListener listener) {
        this.listener = listener;
    }

    @Override
    public void onSuccess(String result) {
        listener.onSuccess(result);
    }

    @Override
    public boolean onFailure(int code, String msg) {
        listener.onFailure(msg);
        return true;
    }
}
