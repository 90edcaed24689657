/*
 * Callback pair that receives the results of both cancel requests made by MyOrderInteractorImpl.
 */
package com.health.patient.myorder.presenter;

/**
 * 取消订单（callback）
 */

public interface OnCancelFaceOrderListener {

    void onGetCancelFaceSuccess(String result);

    void onGetCancelFaceFailure(String msg);
}
