/*
 * Event-bus message that closes the payment flow; the no-argument form leaves failure false.
 */
package com.health.patient.newpaymentchannels.event;

public class ClosePaymentEvent {
    /**
     * 是否支付失败或不完善导致订单没有产生
     */
    public boolean failure = false;

    public ClosePaymentEvent() {

    }

    public ClosePaymentEvent(boolean failure) {
        this.failure = failure;
    }
}
