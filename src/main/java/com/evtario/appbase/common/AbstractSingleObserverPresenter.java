/*
 * Base presenter that checks connectivity before each request. With a network it shows the content
 * view, optionally shows progress, and calls the subclass's startRequest. Without a network it
 * calls onNetworkDisable instead. Results arrive through the SingleObserver callbacks, which only
 * log while the view is finishing, and subscriptions are gathered so they can be cleared on
 * detach.
 */
package com.evtario.appbase.common;

import com.evtario.appbase.view.base.BasePresenter;
import com.evtario.appbase.view.base.NetworkRequestAbleView;
import com.seldafen.util.Logger;

import io.reactivex.SingleObserver;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public abstract class AbstractSingleObserverPresenter<T extends NetworkRequestAbleView, K>
        implements BasePresenter<T>, SingleObserver<K> {
    protected T view;
    protected final String TAG = getClass().getSimpleName();
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();

    /**
     * 发送网络请求，进行查询数据。并根据参数showProgress确定是否显示progress dialog
     */
    protected void sendNetworkRequest(boolean showProgress, String... values) {
        if (view.isNetworkAvailable()) {
            // This runs before startRequest, so the view switches to content on every request made
            // with a network, including retries after onNetworkDisable.
            view.showContentView();
            if (showProgress) {
                view.showProgress();
            }
            startRequest(values);
        } else {
            onNetworkDisable();
        }
    }

    /**
     * 当没有网络时显示view中网络不可用的提示view
     */
    protected void onNetworkDisable() {
        // Subclasses extend this hook, as the paging presenter does to stop its refresh control.
        // startRequest is never called on this path.
        view.showNoInternetView();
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
            onNetworkRequestSuccess(model);
            view.hideProgress();
        }
    }

    @Override
    public void onError(@NonNull Throwable e) {
        if (view.isFinishing()) {
            Logger.d(TAG, "View is finishing!");
        } else {
            // An error switches the view to its error state as well as showing the message, which
            // AbsSimpleSingleObserverPresenter does not do.
            view.showErrorResponseView();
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
        compositeDisposable.clear();
    }

    /**
     * 当网络链接成功在Model中对参数进行处理
     */
    protected abstract void onNetworkRequestSuccess(K model);

    protected abstract void startRequest(String... values);

}
