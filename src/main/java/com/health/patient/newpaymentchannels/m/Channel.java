package com.health.patient.newpaymentchannels.m;

import java.io.Serializable;

/**
 * One way to pay an order. Type "0" pays from the visit card, whose balance is in money; other
 * types pay through a payment app.
 */
public class Channel implements Serializable {
    private String channelId;
    /**
     * Compared as text: "0" marks the visit card channel, and any other value a payment app.
     */
    private String channelType;
    private String name;
    private String iconURL;
    /**
     * The balance stays text, as received; nothing here parses it into a number.
     */
    private String money;

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public String getChannelType() {
        return channelType;
    }

    public void setChannelType(String channelType) {
        this.channelType = channelType;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIconURL() {
        return iconURL;
    }

    public void setIconURL(String iconURL) {
        this.iconURL = iconURL;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }
}
