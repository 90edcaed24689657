/*
 * Wraps a list of registration cards so it can be posted as an event.
 */
package com.evtario.patientbase.event;

import com.evtario.patientbase.bean.RegistrationCard;

import java.util.List;

/**
 * Carries the refreshed list of registration cards.
 */
public class RefreshRegistrationCardEvent {
    private final List<RegistrationCard> eventData;

    public RefreshRegistrationCardEvent(List<RegistrationCard> eventData) {
        this.eventData = eventData;
    }

    /**
     * Returns the same list that was given to the constructor, so a change made by one receiver is
     * seen by all others.
     */
    public List<RegistrationCard> getEventData() {
        return eventData;
    }
}
