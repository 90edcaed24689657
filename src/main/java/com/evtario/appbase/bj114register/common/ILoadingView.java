/*
 * Lets a caller show, and later hide, a view's loading indicator.
 */
package com.evtario.appbase.bj114register.common;

/**
 * 显示loading
 */
public interface ILoadingView {
    void showLoading();

    void hideLoading();
}
