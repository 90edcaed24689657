package com.evtario.mvp.base;

/**
 * Result of a server request: the raw reply on success, the error text on failure.
 */
public interface NetworkRequestListener {
    void onSuccess(String result);

    void onFailure(String error);
}
