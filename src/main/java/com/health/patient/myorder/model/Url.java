/*
 * Wraps the address of one picture of an order detail in a Serializable bean with a single field.
 */
package com.health.patient.myorder.model;

import java.io.Serializable;

/**
 * A picture of an order detail.
 */
public class Url implements Serializable {
    private static final long serialVersionUID = 1L;

    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
