/*
 * Holds one feed item; all fields are plain values set from outside.
 */
package com.evtario.appbase.bean;

/**
 * One feed item. feed_style picks the item view: 1 image and text, 2 image only, 3 text only.
 */
public class InfoListEntity {
    /**
     * An int that is 0 when never set, which is none of the three styles listed above.
     */
    private int feed_style;
    private String type;
    private String name;
    private String sub_title;
    private String icon;
    private String url;
    /**
     * The publish time is kept as text and never parsed here.
     */
    private String publish_time;

    public int getFeed_style() {
        return feed_style;
    }

    public void setFeed_style(int feed_style) {
        this.feed_style = feed_style;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSub_title() {
        return sub_title;
    }

    public void setSub_title(String sub_title) {
        this.sub_title = sub_title;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getPublish_time() {
        return publish_time;
    }

    public void setPublish_time(String publish_time) {
        this.publish_time = publish_time;
    }
}
