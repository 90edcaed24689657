/*
 * Immutable record of one received text message: the constructor sets every field once and the
 * getters only read them, so receivers of a posted event cannot change it.
 */
package com.evtario.appbase.event;

/**
 * A text message received through the video/IM service.
 */
public class ReceiveNimTextMessageEvent {
    private final String messageId;
    private final String messageContent;
    private final String friendXbId;
    private final String friendName;
    private final boolean fromSelf;

    /**
     * No argument is checked, so any of the strings may be null.
     */
    public ReceiveNimTextMessageEvent(String messageId, String messageContent, String friendXbId,
                                      String friendName, boolean fromSelf) {
        this.messageId = messageId;
        this.messageContent = messageContent;
        this.friendXbId = friendXbId;
        this.friendName = friendName;
        this.fromSelf = fromSelf;
    }

    public String getMessageId() {
        return messageId;
    }

    public String getMessageContent() {
        return messageContent;
    }

    public String getFriendXbId() {
        return friendXbId;
    }

    public String getFriendName() {
        return friendName;
    }

    public boolean isFromSelf() {
        return fromSelf;
    }
}
