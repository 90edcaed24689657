/*
 * Serializable bean of three strings (title, alert and sound) with plain accessors; all three
 * default to null.
 */
package com.seldafen.messagecenter.bean;

import java.io.Serializable;

public class Aps implements Serializable {

    /**
     * A fixed id: changing it makes instances serialized earlier fail to deserialize.
     */
    private static final long serialVersionUID = 1L;

    private String title;
    private String alert;
    private String sound;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAlert() {
        return alert;
    }

    public void setAlert(String alert) {
        this.alert = alert;
    }

    public String getSound() {
        return sound;
    }

    public void setSound(String sound) {
        this.sound = sound;
    }
}
