/*
 * Wraps the list of group-sent messages held under message_array; it stays null until it is set.
 */
package com.health.im.chat.domain;

import java.util.List;

/**
 * The reply of groupMessageList.
 */
public class GroupMsgList {
    private List<GroupMsgInfo> message_array;

    public List<GroupMsgInfo> getMessage_array() {
        return message_array;
    }

    public void setMessage_array(List<GroupMsgInfo> message_array) {
        this.message_array = message_array;
    }
}
