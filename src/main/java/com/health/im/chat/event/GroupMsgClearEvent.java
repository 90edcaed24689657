package com.health.im.chat.event;

/**
 * Posted when the cached group-sent messages are to be dropped.
 */
public class GroupMsgClearEvent {
}
