package com.health.patient.myorder.model;

/**
 * What an empty list page shows: its text and a link.
 */
public class NullPageInfoModel {
    /**
     * Unlike the other order models, this one is not Serializable.
     */
    private String content;
    private String url;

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
