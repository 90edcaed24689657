/*
 * Plain bean for one circle post: the poster's avatar and mobile, the text and its update time,
 * all held as strings.
 */
package com.health.patient.suffererscircle.model;

/**
 * One post of the sufferers' circle.
 */
public class Comment {
    private String avatar;
    private String mobile;
    private String content;
    /**
     * Kept as the raw string; nothing here parses it as a date.
     */
    private String updateTime;

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }
}
