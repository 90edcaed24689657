/*
 * Holds one page of feed items as a list. The list is null, not empty, until set.
 */
package com.evtario.appbase.bean;

import java.util.List;

/**
 * One page of the feed.
 */
public class FeedModel {
    private List<InfoListEntity> info_list;

    public List<InfoListEntity> getInfo_list() {
        return info_list;
    }

    public void setInfo_list(List<InfoListEntity> info_list) {
        this.info_list = info_list;
    }
}
