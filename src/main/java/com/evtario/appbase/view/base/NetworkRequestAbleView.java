package com.evtario.appbase.view.base;

/**
 * A screen that loads its data over the network: it shows progress, its content, an empty page,
 * an error page or a no-network page, and tells whether it is still alive.
 */
public interface NetworkRequestAbleView {

    boolean isNetworkAvailable();

    boolean isFinishing();

    void showProgress();

    void hideProgress();

    void showContentView();

    void showEmptyDataView();

    void showErrorResponseView();

    void showNoInternetView();

    void showErrorResponsePrompt(String message);
}
