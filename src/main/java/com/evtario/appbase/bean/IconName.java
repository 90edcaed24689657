package com.evtario.appbase.bean;

/**
 * Message body with an icon and a title.
 */
public class IconName {
    /**
     * Both fields stay null until set.
     */
    private String icon;
    private String title;

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
