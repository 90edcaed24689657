/*
 * Holds one bound-account entry: a channel type string and an integer status. The type checks
 * compare with TextUtils.equals, so a null channel_type matches none of qq, weixin or weibo.
 * isBound is true only for status 1; 0, which is also the default, and any other value count as
 * not bound.
 */
package com.health.patient.elnotro.associate;

import android.text.TextUtils;

public class AssociatedAccountInfo {
    private static final String TYPE_QQ = "qq";
    private static final String TYPE_WECHAT = "weixin";
    private static final String TYPE_WEIBO = "weibo";

    private static final int STATUS_BOUND = 1;
    private static final int STATUS_NOT_BOUND = 0;

    private String channel_type;
    private int statues;

    public String getChannel_type() {
        return channel_type;
    }

    public void setChannel_type(String channel_type) {
        this.channel_type = channel_type;
    }

    public int getStatues() {
        return statues;
    }

    public void setStatues(int statues) {
        this.statues = statues;
    }

    public boolean isTypeQQ() {
        return TextUtils.equals(channel_type, TYPE_QQ);
    }

    public boolean isTypeWeiXin() {
        return TextUtils.equals(channel_type, TYPE_WECHAT);
    }

    public boolean isTypeWeiBo() {
        return TextUtils.equals(channel_type, TYPE_WEIBO);
    }

    public boolean isBound() {
        return STATUS_BOUND == statues;
    }

    public static String getQQType() {
        return TYPE_QQ;
    }

    public static String getWeChatType() {
        return TYPE_WECHAT;
    }

    public static String getWeiboType() {
        return TYPE_WEIBO;
    }

    public void setBoundStatus() {
        statues = STATUS_BOUND;
    }

    public void setNotBoundStatus() {
        statues = STATUS_NOT_BOUND;
    }

    public int getNotBoundStatus() {
        return STATUS_NOT_BOUND;
    }

    /**
     * Equality and hashCode use only channel_type. Two entries for the same channel with different
     * statuses are therefore equal, and a list lookup by equals finds an entry by channel alone.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || getClass() != obj.getClass()) return false;

        AssociatedAccountInfo that = (AssociatedAccountInfo) obj;

        return channel_type != null ? channel_type.equals(that.channel_type) : that.channel_type == null;
    }

    @Override
    public int hashCode() {
        return channel_type != null ? channel_type.hashCode() : 0;
    }

    /**
     * Returns a new instance with channel_type null and status 0.
     */
    public static AssociatedAccountInfo wxInstance() {
        AssociatedAccountInfo info = new AssociatedAccountInfo();
        return info;
    }
}
