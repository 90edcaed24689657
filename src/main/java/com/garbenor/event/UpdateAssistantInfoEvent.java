package com.garbenor.event;

/**
 * Posted when the assistants' names or avatars changed.
 */
public class UpdateAssistantInfoEvent {
}
