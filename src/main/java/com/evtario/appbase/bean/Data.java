/*
 * A mutable holder of four strings for one card. The fields stay null until set, and nothing here
 * checks or loads them.
 */
package com.evtario.appbase.bean;

/**
 * One issued card of the summary page: icon, head line, title and content text.
 */
public class Data {
    private String icon;
    private String head;
    private String title;
    private String content;

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getHead() {
        return head;
    }

    public void setHead(String head) {
        this.head = head;
    }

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
}
