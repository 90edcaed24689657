package com.garbenor.event;

/**
 * Posted when a message was forwarded: the forwarding screens close.
 */
public class ResendOtherPeopleEndEvent {
}
