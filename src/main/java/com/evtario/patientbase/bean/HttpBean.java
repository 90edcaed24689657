package com.evtario.patientbase.bean;

/**
 * Device unique id handed back to a web page as JSON.
 */
public class HttpBean {
    /**
     * The device unique id that is handed to the page.
     */
    private String uniqueId;

    public String getUniqueId() {
        return uniqueId;
    }

    public void setUniqueId(String uniqueId) {
        this.uniqueId = uniqueId;
    }
}
