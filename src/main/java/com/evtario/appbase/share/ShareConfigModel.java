/*
 * Holds the three share texts as plain fields; SharePopupWindow puts url into the WeChat webpage,
 * title into the message title and content into its description.
 */
package com.evtario.appbase.share;

/**
 * What a share carries: title, text and the link it opens.
 */
public class ShareConfigModel {
    private String title;
    private String content;
    private String url;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
