/*
 * Lists the order data requests. Each one reports through the listener it is given instead of
 * returning a value.
 */
package com.health.patient.myorder.presenter;

/**
 * 我的订单（Model逻辑层）
 */

public interface MyOrderInteractor {

    void getMyOrderList(int pageNo, int pageSize, OnGetMyOrderListener listener);

    void getCancelFaceConsultationOrder(String id,OnCancelFaceOrderListener listener);

    void getCancelConsultationOrder(String id,OnCancelFaceOrderListener listener);

    void getOrderDetail(String id,OnGetMyOrderDetailListener listener);
}
