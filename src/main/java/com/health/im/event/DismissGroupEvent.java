package com.health.im.event;

import com.garbenor.im.RecentChat;

/**
 * Posted when a group chat was dismissed.
 */
public class DismissGroupEvent {
    /**
     * Keeps the chat passed in, not a copy. It may be null.
     */
    public RecentChat mChat;

    public DismissGroupEvent(RecentChat chat) {
        mChat = chat;
    }
}
