/*
 * Base presenter for a single request with an optional progress dialog. Subclasses supply
 * startRequest and onNetworkRequestSuccess, and RxJava delivers the result through onSubscribe,
 * onSuccess and onError. Subscriptions collect in one CompositeDisposable that
 * detachViewFromPresenter clears. Unlike the other base presenter, this one makes no network check
 * before sending.
 */
package com.evtario.appbase.common;

import android.content.Context;

import com.evtario.appbase.view.base.BasePresenter;
import com.seldafen.util.Logger;

import io.reactivex.SingleObserver;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public abstract class AbsSimpleSingleObserverPresenter<T extends SimpleNetworkRequestView, K>
        implements BasePresenter<T>, SingleObserver<K> {
    protected final String TAG = getClass().getSimpleName();
    protected T view;
    protected Context context;
    private final CompositeDisposable compositeDisposable;

    public AbsSimpleSingleObserverPresenter(Context context) {
        this.context = context;
        compositeDisposable = new CompositeDisposable();
    }

    /**
     * 发送网络请求，进行查询数据。并根据参数showProgress确定是否显示progress dialog
     */
    protected void sendNetworkRequest(boolean showProgress, String... values) {
        // view must already be attached, because it is dereferenced here without a null check.
        if (showProgress) {
            view.showProgress();
        }
        startRequest(values);
    }

    @Override
    public void onSubscribe(@NonNull Disposable d) {
        compositeDisposable.add(d);
    }

    @Override
    public void onSuccess(@NonNull K model) {
        if (view.isFinishing()) {
            Logger.d(TAG, "View is finishing!");
        } else {
            // The subclass handles the model before progress is hidden. Once the view is
            // finishing, both steps are skipped and only a log line is written.
            onNetworkRequestSuccess(model);
            view.hideProgress();
        }
    }

    @Override
    public void onError(@NonNull Throwable e) {
        if (view.isFinishing()) {
            Logger.d(TAG, "View is finishing!");
        } else {
            view.showErrorResponsePrompt(e.getMessage());
            view.hideProgress();
        }
    }

    @Override
    public void attachViewToPresenter(@NonNull T view) {
        this.view = view;
    }

    @Override
    public void detachViewFromPresenter() {
        // clear disposes the held subscriptions but leaves the container usable, and view stays
        // set, so the presenter can be reused after another attach.
        compositeDisposable.clear();
    }

    /**
     * 当网络链接成功在Model中对参数进行处理
     */
    protected abstract void onNetworkRequestSuccess(K model);

    protected abstract void startRequest(String... values);

}
