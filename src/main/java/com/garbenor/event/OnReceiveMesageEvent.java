package com.garbenor.event;

import com.garbenor.im.XMessage;

/**
 * Posted when a message was received.
 */
public class OnReceiveMesageEvent {
    /**
     * Public and not final, so a subscriber can replace the message; the object is shared, not
     * copied.
     */
    public XMessage mXMessage;

    public OnReceiveMesageEvent(XMessage xMessage) {
        mXMessage = xMessage;
    }
}
