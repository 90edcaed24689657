/*
 * A mutable holder for a notice message. Two helpers test show_type against its documented values.
 */
package com.evtario.appbase.bean;

/**
 * Body of a notice message: title, content, icon, the page it links to and how it is drawn
 * (show_type 0: default icon, 1: icon_url).
 */
public class NoticeInfo {
    private String title;
    private String content;
    private String icon_url;
    private String url;
    /**
     * A boolean that is false when never set.
     */
    private boolean forbid_forward;
    private int show_type;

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

    public String getIcon_url() {
        return icon_url;
    }

    public void setIcon_url(String icon_url) {
        this.icon_url = icon_url;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * This getter is named get rather than is; code that looks up accessors by name depends on
     * this form.
     */
    public boolean getForbid_forward() {
        return forbid_forward;
    }

    public void setForbid_forward(boolean forbid_forward) {
        this.forbid_forward = forbid_forward;
    }

    public int getShow_type() {
        return show_type;
    }

    public void setShow_type(int show_type) {
        this.show_type = show_type;
    }

    public boolean isShowType0() {
        // Because show_type defaults to 0, a notice that never set it counts as type 0.
        return show_type == 0;
    }

    public boolean isShowType1() {
        // For any value other than 0 or 1, both helpers return false.
        return show_type == 1;
    }
}
