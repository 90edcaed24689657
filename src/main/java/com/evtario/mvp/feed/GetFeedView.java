package com.evtario.mvp.feed;

/**
 * Screen that shows the feed list.
 */
public interface GetFeedView {
    /**
     * Calls follow the network request: progress first, then hideProgress with either refreshFeed
     * or setHttpException.
     */
    void showProgress();

    void hideProgress();

    void refreshFeed(String result);

    void setHttpException(String error);
}
