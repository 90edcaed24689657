/*
 * A mutable holder pairing a date string with an uploaded flag. The date stays null and the flag
 * stays false until they are set.
 */
package com.belrofen.steps.model;

/**
 * The day (yyyy-MM-dd) whose step records were uploaded.
 */
public class SaveStepsRecord {
    private String date;
    private boolean uploaded;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public boolean isUploaded() {
        return uploaded;
    }

    public void setUploaded(boolean uploaded) {
        this.uploaded = uploaded;
    }
}
