package com.health.im.event;

/**
 * Posted when a conversation changed.
 */
public class RefreshConversationEvent {
}
