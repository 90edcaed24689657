package com.garbenor.event;

/**
 * Posted when the recent chat list should be redrawn.
 */
public class NotificationMsgListEvent {
}
