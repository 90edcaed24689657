package com.evtario.appbase.event;

/**
 * The address picked in the address wheel.
 */
public class UpdateAddressEvent {
    /**
     * Address text as picked, stored as given and possibly null.
     */
    private final String address;

    public UpdateAddressEvent(String address) {
        this.address = address;
    }
}
