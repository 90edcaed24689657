package com.health.patient.membership.subscribe.m;

/**
 * One key/value row of the subscribe screen's info list.
 */
public class SubscribeMembershipInfoItem {
    /**
     * Immutable once built. Key or value may be null.
     */
    private final String key;
    private final String value;

    public SubscribeMembershipInfoItem(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
