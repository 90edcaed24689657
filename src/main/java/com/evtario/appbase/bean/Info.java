package com.evtario.appbase.bean;

/**
 * Key/value pair shown as one row of an info section.
 */
public class Info {
    /**
     * Unlike KeyValue, this class is not Parcelable, so it cannot be put into a Bundle or Intent
     * as is.
     */
    private String key;
    private String value;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
