package com.health.im.event;

/**
 * Posted when the conversation list is to be rebuilt.
 */
public class NotificationConversationEvent {
}
