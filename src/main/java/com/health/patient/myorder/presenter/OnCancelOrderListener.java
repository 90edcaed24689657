/*
 * Success and failure callbacks that carry a cancel result string or a message.
 */
package com.health.patient.myorder.presenter;

public interface OnCancelOrderListener {

    void onGetCancelSuccess(String result);

    void onGetCancelFailure(String msg);
}
