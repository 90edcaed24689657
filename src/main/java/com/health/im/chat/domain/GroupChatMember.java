package com.health.im.chat.domain;

/**
 * A member of a group chat: the IM id, name and avatar the server gives.
 */
public class GroupChatMember {
    /**
     * Plain holder. Every field stays null until its setter runs, and the setters accept any
     * value, null included.
     */
    private String xbkp_user;
    private String name;
    private String avatar;

    public String getXbkp_user() {
        return xbkp_user;
    }

    public void setXbkp_user(String xbkp_user) {
        this.xbkp_user = xbkp_user;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }
}
