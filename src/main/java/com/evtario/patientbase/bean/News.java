package com.evtario.patientbase.bean;

import java.io.Serializable;

/**
 * An issued news card: its name and image url.
 */
public class News implements Serializable {
    private String name;
    /**
     * The image url of the card.
     */
    private String url;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
