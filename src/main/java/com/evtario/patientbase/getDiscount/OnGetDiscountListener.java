/*
 * Receives the raw outcome of a discount request: the response text or an error message.
 */
package com.evtario.patientbase.getDiscount;

public interface OnGetDiscountListener {
    void onDiscountListenerSuccess(String result);

    void onDiscountListenerFailure(String error);
}
