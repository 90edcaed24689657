/*
 * The calls a view makes to load the order list, load one order's detail, or cancel an order, each
 * optionally showing progress first.
 */
package com.health.patient.myorder.presenter;

/**
 * 我的订单（P层接口）
 */

public interface MyOrderPresenter {
    void getMyOrderList(boolean showProgress, int pageNo, int pageSize);

    void getCancelFaceConsultationOrder(boolean showProgress, String id);

    void getCancelConsultationOrder(boolean showProgress, String id);

    void getOrderDetail(boolean showProgress, String id);
}
