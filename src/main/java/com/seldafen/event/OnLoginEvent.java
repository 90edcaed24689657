/*
 * Event carrying one String result, fixed at construction, returned by getResult().
 */
package com.seldafen.event;

public class OnLoginEvent {

    private final String result;

    public OnLoginEvent(String result) {
        this.result = result;
    }

    public String getResult() {
        return result;
    }
}
