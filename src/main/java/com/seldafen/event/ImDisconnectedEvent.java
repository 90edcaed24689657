/*
 * Immutable event carrying one int error, read through getError().
 */
package com.seldafen.event;

public class ImDisconnectedEvent {

    private final int error;

    public ImDisconnectedEvent(int error) {
        this.error = error;
    }

    public int getError() {
        return error;
    }
}
