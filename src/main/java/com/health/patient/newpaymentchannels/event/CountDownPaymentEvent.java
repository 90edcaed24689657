/*
 * Immutable message carrying the remaining payment time in seconds, shown by the activity as
 * mm:ss.
 */
package com.health.patient.newpaymentchannels.event;

public class CountDownPaymentEvent {
    private long countDown = 0;

    public CountDownPaymentEvent(long countDown) {
        this.countDown = countDown;
    }

    public long countDown() {
        return countDown;
    }


}
