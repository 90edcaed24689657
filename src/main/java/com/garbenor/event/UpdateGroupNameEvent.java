package com.garbenor.event;

import com.garbenor.im.RecentChat;

/**
 * Posted when a group chat got a new name.
 */
public class UpdateGroupNameEvent {
    /**
     * The chat object is passed as given and shared by all subscribers.
     */
    public RecentChat mChat;

    public UpdateGroupNameEvent(RecentChat chat) {
        mChat = chat;
    }
}
