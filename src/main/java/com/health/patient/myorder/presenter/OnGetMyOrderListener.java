/*
 * The callback of the order list request: the raw reply text on success, or a message on failure.
 */
package com.health.patient.myorder.presenter;

/**
 * 我的订单列表（callback）
 */
public interface OnGetMyOrderListener {

    void onGetBISuccess(String result);

    void onGetBIFailure(String message);
}
