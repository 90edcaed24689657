/*
 * Plain data for one payment channel: an id, a display name and an icon URL, each kept as an
 * unparsed string. Being Serializable lets it be serialized along with the ConfirmationBill that
 * lists it.
 */
package com.health.patient.confirmationbill.model;

import java.io.Serializable;

/**
 * One payment channel offered on a confirmation bill.
 */
public class ChannelList implements Serializable {
    private String channel_id;
    private String name;
    private String icon_url;

    public String getChannel_id() {
        return channel_id;
    }

    public void setChannel_id(String channel_id) {
        this.channel_id = channel_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIcon_url() {
        return icon_url;
    }

    public void setIcon_url(String icon_url) {
        this.icon_url = icon_url;
    }
}
