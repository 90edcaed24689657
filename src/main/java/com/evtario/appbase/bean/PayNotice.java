/*
 * Holds the title, text and icon of a payment notice as plain settable fields, with no checks,
 * defaults or conversion between setting and reading them.
 */
package com.evtario.appbase.bean;

/**
 * Body of a payment notice message.
 */
public class PayNotice {
    private String title;
    private String content;
    private String icon;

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

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }
}
