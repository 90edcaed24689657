package com.health.im.chat.domain;

/**
 * One group-sent message: its text, the names it went to and when it was sent.
 */
public class GroupMsgInfo {
    private String content;
    /**
     * Both values are single strings shown as given in GroupSendListActivity. Nothing here parses,
     * splits or orders them.
     */
    private String receivers;
    private String send_time;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getReceivers() {
        return receivers;
    }

    public void setReceivers(String receivers) {
        this.receivers = receivers;
    }

    public String getSend_time() {
        return send_time;
    }

    public void setSend_time(String send_time) {
        this.send_time = send_time;
    }
}
