package com.evtario.appbase.event;

import com.evtario.appbase.bean.InfoListEntity;

import java.util.List;

/**
 * Posted when the first page of the feed was loaded.
 */
public class RefreshFeedEvent {
    /**
     * The list is kept by reference; later changes by the poster show through.
     */
    private final List<InfoListEntity> feedList;

    public RefreshFeedEvent(List<InfoListEntity> feedList) {
        this.feedList = feedList;
    }
}
