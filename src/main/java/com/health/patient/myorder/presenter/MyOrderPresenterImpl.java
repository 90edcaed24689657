/*
 * Connects MyOrderView to MyOrderInteractorImpl. Each request optionally shows progress on the
 * view, then passes this presenter as the callback. Every callback first checks isFinishing. If
 * the view is finishing, it only logs. Otherwise it hides progress and passes the raw string to
 * refreshMyOrderSuccess or refreshMyOrderFailure. Since list, detail and cancel results all reach
 * those same two view methods, the view must tell the responses apart by their content.
 */
package com.health.patient.myorder.presenter;

import android.content.Context;

import com.health.patient.myorder.view.MyOrderView;
import com.seldafen.util.Logger;

public class MyOrderPresenterImpl implements MyOrderPresenter, OnGetMyOrderListener,OnGetMyOrderDetailListener,
        OnCancelFaceOrderListener,OnCancelOrderListener {

    /**
     * getClass() is resolved at runtime, so a subclass logs under its own simple name.
     */
    private final String TAG = getClass().getSimpleName();
    private final MyOrderView mView;
    private final MyOrderInteractor mInteractor;

    /**
     * Each presenter creates its own interactor, and with it its own request helper, from the
     * given Context.
     */
    public MyOrderPresenterImpl(MyOrderView view, Context context) {
        this.mView = view;
        mInteractor = new MyOrderInteractorImpl(context);
    }

    @Override
    public void getMyOrderList(boolean showProgress,int pageNo, int pageSize) {
        // The callbacks call hideProgress even when showProgress was false, so the view's
        // hideProgress should accept being called with no progress shown.
        if (showProgress) {
            mView.showProgress();
        }
        mInteractor.getMyOrderList(pageNo, pageSize,this);
    }

    @Override
    public void getOrderDetail(boolean showProgress,String id) {
        if (showProgress) {
            mView.showProgress();
        }
        mInteractor.getOrderDetail(id,this);
    }

    @Override
    public void getCancelFaceConsultationOrder(boolean showProgress,String id) {
        if (showProgress) {
            mView.showProgress();
        }
        mInteractor.getCancelFaceConsultationOrder(id,this);
    }

    @Override
    public void getCancelConsultationOrder(boolean showProgress,String id) {
        if (showProgress) {
            mView.showProgress();
        }
        mInteractor.getCancelConsultationOrder(id,this);
    }


    /**
     * When the view is finishing, the result is dropped and hideProgress is not called, so nothing
     * touches the closing screen.
     */
    @Override
    public void onGetBISuccess(String result) {
        if (mView.isFinishing()) {
            Logger.d(TAG,"Order View is finishing!");
        } else {
            mView.hideProgress();
            mView.refreshMyOrderSuccess(result);
        }
    }

    @Override
    public void onGetBIFailure(String message) {
        if (mView.isFinishing()) {
            Logger.d(TAG,"Order View is finishing!");
        } else {
            mView.hideProgress();
            mView.refreshMyOrderFailure(message);
        }
    }

    /**
     * Detail results go to the same refreshMyOrderSuccess used for the list.
     */
    @Override
    public void onGetSuccess(String result) {
        if (mView.isFinishing()) {
            Logger.d(TAG,"Order View is finishing!");
        } else {
            mView.hideProgress();
            mView.refreshMyOrderSuccess(result);
        }
    }

    @Override
    public void onGetFailure(String message) {
        if (mView.isFinishing()) {
            Logger.d(TAG,"Order View is finishing!");
        } else {
            mView.hideProgress();
            mView.refreshMyOrderFailure(message);
        }
    }

    /**
     * Results of both cancel requests arrive here, because the interactor routes them through the
     * face-consultation adapter.
     */
    @Override
    public void onGetCancelFaceSuccess(String result) {
        if (mView.isFinishing()) {
            Logger.d(TAG,"Order View is finishing!");
        } else {
            mView.hideProgress();
            mView.refreshMyOrderSuccess(result);
        }
    }

    @Override
    public void onGetCancelFaceFailure(String message) {
        if (mView.isFinishing()) {
            Logger.d(TAG,"Order View is finishing!");
        } else {
            mView.hideProgress();
            mView.refreshMyOrderFailure(message);
        }
    }

    /**
     * This follows the same finishing check and the same view methods as the other callbacks.
     */
    @Override
    public void onGetCancelSuccess(String result) {
        if (mView.isFinishing()) {
            Logger.d(TAG,"Order View is finishing!");
        } else {
            mView.hideProgress();
            mView.refreshMyOrderSuccess(result);
        }
    }

    @Override
    public void onGetCancelFailure(String message) {
        if (mView.isFinishing()) {
            Logger.d(TAG,"Order View is finishing!");
        } else {
            mView.hideProgress();
            mView.refreshMyOrderFailure(message);
        }
    }

}
