/*
 * Plain holder for one rights item. All three strings stay null until set, and the icon address is
 * kept exactly as given.
 */
package com.health.patient.membership.rights;

/**
 * 会员权益中的一项：标题、副标题和图标地址
 */
public class MembershipItemData {
    private String title;
    private String subtitle;
    private String icon;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }
}
