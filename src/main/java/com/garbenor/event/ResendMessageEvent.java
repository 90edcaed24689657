package com.garbenor.event;

import com.garbenor.im.XMessage;

/**
 * Posted when a message was forwarded into the chat that is open.
 */
public class ResendMessageEvent {
    /**
     * Public and not final; the message object is shared with the poster, not copied.
     */
    public XMessage mMessage;

    public ResendMessageEvent(XMessage message) {
        mMessage = message;
    }
}
