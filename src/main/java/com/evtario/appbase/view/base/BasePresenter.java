package com.evtario.appbase.view.base;

import io.reactivex.annotations.NonNull;

/**
 * MVP中Presenter的基础接口
 */
public interface BasePresenter<T> {

    /**
     * 为Presenter绑定View，一般在初始化中调用该方法
     */
    void attachViewToPresenter(@NonNull T view);

    /**
     * 将Presenter从View中解绑，防止内存泄漏
     */
    void detachViewFromPresenter();
}
