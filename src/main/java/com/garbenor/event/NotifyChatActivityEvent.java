package com.garbenor.event;

/**
 * Posted when the messages shown in a chat changed their state.
 */
public class NotifyChatActivityEvent {
}
