package com.evtario.mvp.feed;

public interface GetFeedPresenter {
    /**
     * Loads one page of the feed; showProgress shows the loading view while it runs.
     */
    void getFeed(int page, int pageSize, boolean showProgress);
}
