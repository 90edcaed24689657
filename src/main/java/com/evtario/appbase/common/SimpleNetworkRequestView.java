/*
 * Lists the progress, finishing, connectivity and error-prompt calls that a network-requesting
 * view provides.
 */
package com.evtario.appbase.common;

/**
 * 提供网络请求的简单View
 */
public interface SimpleNetworkRequestView {
    void showProgress();

    void hideProgress();

    boolean isFinishing();

    boolean isNetworkAvailable();

    void showErrorResponsePrompt(String errorMsg);
}
