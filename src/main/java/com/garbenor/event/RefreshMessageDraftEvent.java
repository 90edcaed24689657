package com.garbenor.event;

/**
 * Posted when a message draft was saved or removed.
 */
public class RefreshMessageDraftEvent {
}
