package com.health.patient.myorder.view;

/**
 * 我的订单（V层接口）: list, detail and cancel replies all arrive as raw response text.
 */
public interface MyOrderView {
    void showProgress();

    void hideProgress();

    /**
     * Whether the screen is closing; a reply may still arrive after that.
     */
    boolean isFinishing();

    void refreshMyOrderSuccess(String result);

    void refreshMyOrderFailure(String message);
}
