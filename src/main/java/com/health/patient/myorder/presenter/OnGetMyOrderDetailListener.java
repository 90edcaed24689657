/*
 * Receives the order detail response string, or the error message on failure.
 */
package com.health.patient.myorder.presenter;

/**
 * 我的订单(详情)（callback）
 */

public interface OnGetMyOrderDetailListener {

    void onGetSuccess(String result);

    void onGetFailure(String msg);
}
