package com.evtario.appbase.bean;

import java.util.List;

/**
 * Devices on which video chat must not use the hardware encoder; active "1" turns the hardware
 * encoder on for all others.
 */
public class VideoChatHwEncoderBlackListModel {
    private String active;
    private List<String> list;

    public String getActive() {
        return active;
    }

    public void setActive(String active) {
        this.active = active;
    }

    public List<String> getList() {
        return list;
    }

    public void setList(List<String> list) {
        this.list = list;
    }

    /**
     * Only the exact string "1" enables it; null, "0", " 1" or "true" all leave the hardware
     * encoder off.
     */
    public static boolean isHwEncoderEnabled(String active) {
        return "1".equals(active);
    }
}
