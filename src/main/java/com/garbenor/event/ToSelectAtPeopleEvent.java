package com.garbenor.event;

/**
 * Posted when "@" was typed in a group chat: the member picker opens.
 */
public class ToSelectAtPeopleEvent {
}
