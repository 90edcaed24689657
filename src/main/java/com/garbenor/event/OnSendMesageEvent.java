package com.garbenor.event;

import com.garbenor.im.XMessage;

/**
 * Posted when a message was sent.
 */
public class OnSendMesageEvent {
    /**
     * The message object is shared with the poster, not copied.
     */
    private final XMessage mMessage;

    public OnSendMesageEvent(XMessage message) {
        mMessage = message;
    }

    public XMessage getMessage() {
        return mMessage;
    }
}
