package com.health.patient.newpaymentchannels.m;

import java.io.Serializable;
import java.util.List;

/**
 * The channels an order can be paid with.
 */
public class ChannelList implements Serializable {
    /**
     * Not initialised here, so it stays null until set.
     */
    private List<Channel> channel_list;

    public List<Channel> getChannel_list() {
        return channel_list;
    }

    public void setChannel_list(List<Channel> channel_list) {
        this.channel_list = channel_list;
    }
}
