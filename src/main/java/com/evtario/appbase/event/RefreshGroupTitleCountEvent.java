/*
 * Carries a group id and its new member count in final fields that are set once by the constructor
 * and only read afterwards.
 */
package com.evtario.appbase.event;

/**
 * The member count of a group chat changed.
 */
public class RefreshGroupTitleCountEvent {
    private final String groupId;
    private final int count;

    public RefreshGroupTitleCountEvent(String groupId, int count) {
        this.groupId = groupId;
        this.count = count;
    }

    public String getGroupId() {
        return groupId;
    }

    public int getCount() {
        return count;
    }
}
