package com.health.patient.dongdali.detail.record;

import java.io.Serializable;

/**
 * One dose (turn) of a vaccine: its sequence, state (0 not yet given) and date.
 */
public class VaccineCountRecord implements Serializable {
    private static final long serialVersionUID = 1L;

    private String sequence;
    /**
     * 0 means the dose is not given yet.
     */
    private int state;
    /**
     * Shown while the dose is not given yet, e.g. the planned date.
     */
    private String date;
    /**
     * Seconds since the epoch of the dose given.
     */
    private long dateInterval;

    public String getSequence() {
        return sequence;
    }

    public void setSequence(String sequence) {
        this.sequence = sequence;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    /**
     * Writes the same field as setDate, so either name fills date.
     */
    public void setDateString(String date) {
        this.date = date;
    }

    public long getDateInterval() {
        return dateInterval;
    }

    /**
     * Seconds, not milliseconds: 1,000 seconds is 1,000,000 ms for java.util.Date.
     */
    public void setDateInterval(long dateInterval) {
        this.dateInterval = dateInterval;
    }
}
