package com.health.im.chat.event;

import com.health.im.chat.domain.GroupMsgInfo;

import java.util.List;

/**
 * Posted when the group-sent messages were loaded.
 */
public class RefreshGroupMsgListEvent {
    /**
     * Holds the list passed in, not a copy. It may be null.
     */
    public List<GroupMsgInfo> mList;

    public RefreshGroupMsgListEvent(List<GroupMsgInfo> list) {
        mList = list;
    }
}
