/*
 * Bus event holding one int type; the detail screen posts 2 after cancelling and 0 after paying.
 */
package com.health.patient.networkhospital.detail;

public class RefreshOrderEvent {
    public int type;

    public RefreshOrderEvent(int type) {
        this.type = type;
    }
}
