package com.health.im.chat.event;

import com.health.im.chat.domain.GroupMsgInfo;

/**
 * Posted when a group send succeeded, with the message sent.
 */
public class GroupSendSucRefreshEvent {
    /**
     * Public and mutable. It holds the object passed in, not a copy.
     */
    public GroupMsgInfo mInfo;

    public GroupSendSucRefreshEvent(GroupMsgInfo info) {
        mInfo = info;
    }
}
