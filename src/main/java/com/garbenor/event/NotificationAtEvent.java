package com.garbenor.event;

/**
 * Posted when a group's at-me mark changed.
 */
public class NotificationAtEvent {
}
